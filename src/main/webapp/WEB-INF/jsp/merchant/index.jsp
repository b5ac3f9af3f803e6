<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>异业联盟</title></head>
<body>
<h1>异业联盟</h1>
<p><a href="dic.do?method=article">联盟活动</a>
	| <a href="register_apply.shtml">商户入驻申请</a>
	| <a href="dic.do?method=toRegistered">商户注册</a>
	| <a href="dic.do?method=toRegisteredByInvenst">投资商户注册</a>
	| <a href="dic.do?method=toRegisteredEntrepreneurship">创业小微注册</a>
	| <a href="password_retrieve.shtml">找回密码</a>
	| <a href="cf/index.shtml">CF会员中心</a>
	| <a href="sw/index.shtml">SW代理系统</a></p>

<h2>商户登录</h2>
<form id="login" action="dic.do?method=longin" method="post">
	手机号 <input name="mobile"><br>
	密码 <input name="password" type="password"><br>
	验证码 <input name="code"> <img src="captcha.jsp" alt="验证码"><br>
	<button type="submit">登录</button>
</form>
<p id="message"></p>
<script>
document.getElementById('login').onsubmit = function () {
	fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200') { location.href = m.url; }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
};
</script>

<h2>联盟商家（<c:forEach items="${list2}" var="n">${n.numbers}</c:forEach>）</h2>
<table border="1">
	<tr><th>id</th><th>logo</th></tr>
	<c:forEach items="${list}" var="shop">
		<tr><td>${shop.id}</td><td>${shop.logo}</td></tr>
	</c:forEach>
</table>
</body>
</html>
