<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>提现</title></head>
<body>
<h1>提现</h1>
<table border="1">
	<tr><th>balance_recommend 推荐收益</th><th>balance_position 业绩奖励</th><th>balance_manager 管理补贴</th><th>sum_bonus 分红</th><th>discount</th></tr>
	<tr><td>${balance_recommend}</td><td>${balance_position}</td><td>${balance_manager}</td><td>${sum_bonus}</td><td>${discount}</td></tr>
</table>
<c:set var="a" value="${list[0]}" />
<form id="withdraw" action="syauth.do?method=${withdraw_type == '1' ? 'pioneerWithdrawDepositRecommend' : 'pioneerWithdrawDeposit'}" method="post">
	<input type="hidden" name="withdraw_type" value="${withdraw_type}">
	提现银行卡 <input name="card" value="${a.card}"><br>
	持卡人 <input name="realname" value="${a.realname}"><br>
	银行编号 <input name="bankno" value="${a.bankno}"><br>
	提现金额 <input name="takemoney"><br>
	提现密码 <input name="password" type="password"><br>
	<button type="submit">提现</button>
</form>
<p id="message"></p>
<script>
document.getElementById('withdraw').onsubmit = function () {
	fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200') { location.href = m.url; }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
};
</script>
</body>
</html>
