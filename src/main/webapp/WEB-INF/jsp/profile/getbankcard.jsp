<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>银行卡信息</title></head>
<body>
<h1>银行卡信息</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<table border="1">
	<tr><th>id</th><th>bank</th><th>card</th><th>bankno</th><th>realname</th><th>identity</th><th>address</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${list}" var="b">
		<tr><td>${b.id}</td><td>${b.bank}</td><td>${b.card}</td><td>${b.bankno}</td><td>${b.realname}</td><td>${b.identity}</td><td>${b.address}</td><td>${b.state}</td><td>${b.sysdate}</td></tr>
	</c:forEach>
</table>

<h2>更换银行卡</h2>
<form id="updateBankcard" action="dic.do?method=updateBankcard" method="post">
	旧提现密码 <input name="oldpassword" type="password"><br>
	开户银行 <input name="bank"><br>
	银行卡号 <input name="card"><br>
	联行号 <input name="bankno"><br>
	开户人姓名 <input name="realname"><br>
	身份证号 <input name="identity"><br>
	新提现密码 <input name="password" type="password"><br>
	<button type="submit">更换</button>
</form>

<h2>修改提现密码</h2>
<form id="updateTakePasswod" action="dic.do?method=updateTakePasswod" method="post">
	旧提现密码 <input name="oldpassword" type="password"><br>
	新提现密码 <input name="newpassword" type="password"><br>
	<button type="submit">修改</button>
</form>
<p id="message"></p>
<script>
[document.getElementById('updateBankcard'), document.getElementById('updateTakePasswod')].forEach(function (form) {
	form.onsubmit = function () {
		fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
			.then(function (r) { return r.json(); })
			.then(function (m) {
				if (m.status == '200' && m.url) { location.href = m.url; }
				else { document.getElementById('message').textContent = m.message; }
			});
		return false;
	};
});
</script>
</body>
</html>
