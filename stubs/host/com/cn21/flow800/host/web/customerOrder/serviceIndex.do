<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the self-service page the mine tab and the activity detail open; with activity_id it names that activity under the heading. -->
<html><head><meta charset="utf-8"><title>自助服务</title></head>
<body>
<h1>自助服务</h1>
@ACTIVITY@
<dl>
<dt>流量没有到账？</dt><dd>活动流量一般在24小时内到账，请稍后查询。</dd>
<dt>订单有问题？</dt><dd>可在“我的订单”中查看订单状态或申请退款。</dd>
<dt>其他问题</dt><dd>请通过“意见反馈”告诉我们。</dd>
</dl>
</body></html>
