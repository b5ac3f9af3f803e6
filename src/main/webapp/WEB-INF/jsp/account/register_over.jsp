<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>注册完成</title></head>
<body>
<h1>注册完成</h1>
<p>注册成功，请等待审核！审核通过后即可登录。</p>
<p><a href="index.shtml">返回首页登录</a></p>
</body>
</html>
