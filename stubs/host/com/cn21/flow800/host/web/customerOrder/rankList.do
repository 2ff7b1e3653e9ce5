<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the flow ranking a page's Flow800.toRanklist opens, asking rank_size=10 entries. -->
<html><head><meta charset="utf-8"><title>排行榜</title></head>
<body>
<h1>流量达人排行榜</h1>
<p>按本月参加活动所得流量排出前10位。</p>
<p>暂无上榜用户，快去参加活动吧。</p>
</body></html>
