<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>金盟用户登录</title></head>
<body>
<h1>金盟用户登录</h1>
<p>${msg}</p>
<form action="dic.do?method=UserLogin" method="post">
	手机号 <input name="phone"><br>
	密码 <input name="password" type="password"><br>
	验证码 <input name="checkcode"> <img src="${pageContext.request.contextPath}/captcha.jsp" alt="验证码"><br>
	<button type="submit">登录</button>
</form>
<p><a href="dic.do?method=toRegister">注册</a></p>
</body>
</html>
