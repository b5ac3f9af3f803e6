<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>商户注册：银行卡</title></head>
<body>
<h1>商户注册：绑定银行卡</h1>
<form id="query" action="dic.do?method=queryBankNo" method="post">
	银行卡号 <input name="card"> <button type="submit">查询是否已绑定</button>
	<span id="bound"></span>
</form>
<form action="dic.do?method=merchantsbank" method="post" onsubmit="return send(this)">
	<input type="hidden" name="type" value="${empty type ? '1' : type}">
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
document.getElementById('query').onsubmit = function () {
	fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
		.then(function (r) { return r.json(); })
		.then(function (rows) { document.getElementById('bound').textContent = rows.length > 0 ? '该银行卡已绑定' : '未绑定'; });
	return false;
};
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
