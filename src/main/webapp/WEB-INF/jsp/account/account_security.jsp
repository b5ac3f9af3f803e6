<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>账户安全</title></head>
<body>
<h1>账户安全</h1>
<p>当前账号：${sessionScope.mobile}</p>
<h2>修改登录密码</h2>
<form action="tjix.do?method=account_password" method="post" onsubmit="return send(this)">
	旧密码 <input name="oldpassword" type="password"><br>
	新密码 <input name="newpassword" type="password"><br>
	<button type="submit">修改</button>
</form>
<h2>修改提现密码</h2>
<form action="dic.do?method=updateTakePasswod" method="post" onsubmit="return send(this)">
	旧提现密码 <input name="oldpassword" type="password"><br>
	新提现密码 <input name="newpassword" type="password"><br>
	<button type="submit">修改</button>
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
