<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>提现明细</title></head>
<body>
<h1>提现明细</h1>
<c:if test="${sessionScope.IS_WITHDRAWD != '0'}"><p>推荐收益请在周五申请提现。</p></c:if>
<c:if test="${sessionScope.IS_Last == '0'}"><p>今天是本月最后一天。</p></c:if>
<table border="1">
	<tr><th>sigen</th><th>realname</th><th>bank</th><th>card</th><th>bankno</th><th>total</th><th>money</th><th>balance</th><th>frozen</th><th>balance_recommend</th><th>balance_position</th><th>balance_manager</th><th>sum_bonus</th><th>sum_total</th></tr>
	<c:forEach items="${list}" var="a">
		<tr><td>${a.sigen}</td><td>${a.realname}</td><td>${a.bank}</td><td>${a.card}</td><td>${a.bankno}</td><td>${a.total}</td><td>${a.money}</td><td>${a.balance}</td><td>${a.frozen}</td><td>${a.balance_recommend}</td><td>${a.balance_position}</td><td>${a.balance_manager}</td><td>${a.sum_bonus}</td><td>${a.sum_total}</td></tr>
	</c:forEach>
</table>
<p>
	<a href="syauth.do?method=toPioneerWithdrawDeposit&amp;withdraw_type=1">推荐收益提现</a>
	<a href="syauth.do?method=toPioneerWithdrawDeposit&amp;withdraw_type=2">业绩奖励提现</a>
	<a href="syauth.do?method=toPioneerWithdrawDeposit&amp;withdraw_type=3">管理补贴提现</a>
	<a href="syauth.do?method=toPioneerWithdrawDeposit&amp;withdraw_type=4">分红提现</a>
</p>
<h2>提现记录</h2>
<table border="1">
	<tr><th>id</th><th>withdraw_type</th><th>before_money</th><th>withdraw_money</th><th>deduction_money</th><th>after_money</th><th>withdraw_bankcard</th><th>realname</th><th>bankno</th><th>identity</th><th>withdraw_date</th><th>status</th><th>receipt_date</th><th>receipt_note</th></tr>
	<c:forEach items="${list2}" var="w">
		<tr><td>${w.id}</td><td>${w.withdraw_type}</td><td>${w.before_money}</td><td>${w.withdraw_money}</td><td>${w.deduction_money}</td><td>${w.after_money}</td><td>${w.withdraw_bankcard}</td><td>${w.realname}</td><td>${w.bankno}</td><td>${w.identity}</td><td>${w.withdraw_date}</td><td>${w.status}</td><td>${w.receipt_date}</td><td>${w.receipt_note}</td></tr>
	</c:forEach>
</table>
</body>
</html>
