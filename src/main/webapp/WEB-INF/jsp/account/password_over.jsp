<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>密码已重设</title></head>
<body>
<h1>密码已重设</h1>
<p>修改成功！请用新密码登录。</p>
<p><a href="index.shtml">返回首页登录</a></p>
</body>
</html>
