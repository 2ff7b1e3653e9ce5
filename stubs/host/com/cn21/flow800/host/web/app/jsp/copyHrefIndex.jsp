<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): how to copy an activity's link for the recommend screen. -->
<html><head><meta charset="utf-8"><title>如何复制活动链接</title></head>
<body>
<h1>如何复制活动链接</h1>
<p>在浏览器中打开活动页面，点击“复制链接”，再回到“推荐新活动”页面即可自动填入。</p>
<p>示例活动：<a href="@HOST@/page/bridge.html?activity_id=1008">@HOST@/page/bridge.html?activity_id=1008</a></p>
</body></html>
