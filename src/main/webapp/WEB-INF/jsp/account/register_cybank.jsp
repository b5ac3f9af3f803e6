<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>创业小微注册：银行卡</title></head>
<body>
<h1>创业小微注册：绑定银行卡</h1>
<form action="dic.do?method=merchantscybank" method="post" onsubmit="return send(this)">
	<input type="hidden" name="type" value="2">
	银行卡号 <input name="card"><br>
	开户银行 <input name="bank"><br>
	联行号 <input name="bankno"><br>
	开户人姓名 <input name="realname"><br>
	身份证号 <input name="identity"><br>
	提现密码 <input name="password" type="password"><br>
	<button type="submit">完成注册</button>
</form>
<p id="message"></p>
<script>
function send(form) {
	fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200' && m.url) { alert(m.message); location.href = m.url; }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
}
</script>
</body>
</html>
