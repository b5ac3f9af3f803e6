<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>找回密码</title></head>
<body>
<h1>找回密码</h1>
<form action="tjix.do?method=retrievepassword" method="post" onsubmit="return send(this)">
	手机号 <input name="mobile"> <button type="submit">查找账号</button>
</form>
<form action="dic.do?method=registeredone" method="post" onsubmit="return send(this)">
	手机号 <input name="phone"> <button type="submit">获取验证码</button>
</form>
<form action="tjix.do?method=retrievepassword_user" method="post" onsubmit="return send(this)">
	身份证号 <input name="card"><br>
	验证码 <input name="code"><br>
	<button type="submit">下一步</button>
</form>
<p id="message"></p>
<script>
function send(form) {
	fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200' && m.url) { location.href = m.url; }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
}
</script>
</body>
</html>
