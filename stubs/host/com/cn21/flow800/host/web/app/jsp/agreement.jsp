<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the user agreement the app opens. -->
<html><head><meta charset="utf-8"><title>用户协议</title></head>
<body>
<h1>流量来了用户协议</h1>
<p>本页由本地测试服务器提供，仅供开发与测试使用。</p>
<p>1. 用户使用手机号登录后可参与活动、购买流量、兑换钱包商品。</p>
<p>2. 用户的个人资料仅用于提供本应用的服务。</p>
</body></html>
