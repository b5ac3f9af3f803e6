<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>重设登录密码</title></head>
<body>
<h1>重设登录密码</h1>
<form action="tjix.do?method=retrievepassword_reset" method="post" onsubmit="return send(this)">
	新登录密码 <input name="password" type="password"><br>
	<button type="submit">确定</button>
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
