<!DOCTYPE html>
<!-- Stand-in page of the carrier account's web host (stubs/host): the account service agreement the one-tap login screen links to. -->
<html><head><meta charset="utf-8"><title>账号服务协议</title></head>
<body>
<h1>账号服务协议</h1>
<p>本页由本地测试服务器提供，仅供开发与测试使用。</p>
</body></html>
