<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the flow query page the home tab's flow bar and the discover tab's 流量查询 open. -->
<html><head><meta charset="utf-8"><title>流量查询</title></head>
<body>
<h1>流量查询</h1>
<p>查询本月套餐内流量的使用情况：</p>
<ul>
<li>已用流量与剩余流量以运营商账单为准，可能有延迟。</li>
<li>活动赠送的流量到账后计入剩余流量。</li>
<li>定向流量单独计算，不占用套餐流量。</li>
</ul>
</body></html>
