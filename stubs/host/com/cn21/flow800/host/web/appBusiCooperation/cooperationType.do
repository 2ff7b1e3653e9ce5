<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the business cooperation page the mine tab and the JS bridge's toBusiness open. -->
<html><head><meta charset="utf-8"><title>商务合作</title></head>
<body>
<h1>商务合作</h1>
<p>欢迎各类商家与我们合作，合作方式包括：</p>
<ul>
<li>流量活动：为您的用户赠送流量。</li>
<li>定向流量：为您的应用提供专属流量包。</li>
<li>品牌推广：在活动与商城中展示您的品牌。</li>
</ul>
</body></html>
