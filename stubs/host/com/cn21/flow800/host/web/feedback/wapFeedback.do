<!DOCTYPE html>
<!-- Stand-in page of the app's web host (stubs/host): the feedback form the mine tab opens. -->
<html><head><meta charset="utf-8"><title>意见反馈</title></head>
<body>
<h1>意见反馈</h1>
<form method="get" action="#">
<textarea name="content" rows="5" cols="30" placeholder="请输入您的意见"></textarea><br>
<input type="text" name="contact" placeholder="联系方式（选填）"><br>
<button type="submit">提交</button>
</form>
</body></html>
