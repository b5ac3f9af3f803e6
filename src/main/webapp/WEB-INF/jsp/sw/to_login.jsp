<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代理系统登录</title></head>
<body>
<h1>代理系统登录</h1>
<p>${msg}</p>
<form action="${pageContext.request.contextPath}/cf/dic.do?method=UserLogin" method="post">
	手机号 <input name="phone"><br>
	密码 <input name="password" type="password"><br>
	验证码 <input name="checkcode"> <img src="${pageContext.request.contextPath}/captcha.jsp" alt="验证码"><br>
	<button type="submit">登录</button>
</form>
<p>登录后进入 <a href="index.shtml">代理系统首页</a></p>
</body>
</html>
