<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>金盟用户注册</title></head>
<body>
<h1>金盟用户注册</h1>
<p>${msg}</p>
<form action="dic.do?method=cfRegistered" method="post">
	手机号 <input name="phone" id="phone">
	<button type="button" onclick="call('checkPhoneRegister')">检查手机号</button>
	<button type="button" onclick="call('sendMessage')">发送验证码</button> <span id="message"></span><br>
	短信验证码 <input name="code"><br>
	密码 <input name="password" type="password"><br>
	类型 <select name="type"><option value="1">个人（金盟）</option><option value="2">代理（金盟商）</option></select><br>
	姓名 <input name="realname"><br>
	省 <input name="province"> 市 <input name="city"> 县 <input name="county"><br>
	地址 <input name="address"><br>
	<button type="submit">注册</button>
</form>
<p><a href="index.shtml">登录</a></p>
<script>
function call(method) {
	fetch('dic.do?method=' + method, {method: 'POST', body: new URLSearchParams({phone: document.getElementById('phone').value})})
		.then(function (r) { return r.json(); })
		.then(function (m) { document.getElementById('message').textContent = m.message; });
}
</script>
</body>
</html>
