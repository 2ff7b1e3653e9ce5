<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the login help page (FAQ list 2). -->
<html><head><meta charset="utf-8"><title>登录帮助</title></head>
<body>
<h1>登录帮助</h1>
<p>请使用本机号码获取短信验证码登录；验证码5分钟内有效。</p>
</body></html>
