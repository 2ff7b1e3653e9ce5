<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the flow ticket page the mine tab's 流量券 opens. -->
<html><head><meta charset="utf-8"><title>流量券</title></head>
<body>
<h1>流量券</h1>
<p>您暂时没有可用的流量券。</p>
<ul>
<li>参加流量活动可获得流量券。</li>
<li>流量券可在有效期内兑换为流量，过期作废。</li>
</ul>
</body></html>
