<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the FAQ list the help screen opens. -->
<html><head><meta charset="utf-8"><title>常见问题</title></head>
<body>
<h1>常见问题</h1>
<dl>
<dt>流量多久到账？</dt><dd>一般在24小时内到账。</dd>
<dt>如何使用专属流量？</dt><dd>购买定向流量后，在“专属流量”中开启即可。</dd>
<dt>验证码收不到怎么办？</dt><dd>请确认手机号正确，稍后重新获取。</dd>
</dl>
</body></html>
