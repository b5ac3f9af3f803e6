<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>结算提现</title></head>
<body>
<h1>结算提现</h1>
<%@ include file="nav.jspf"%>
<p>余额 <span id="money">${money}</span>，积分 <span id="integral">${integral}</span>，手续费率 ${discount}</p>
<table border="1">
	<tr><th>id</th><th>money</th><th>card</th><th>bankno</th><th>realname</th><th>identity</th><th>bid</th></tr>
	<c:forEach items="${list}" var="b">
		<tr><td>${b.id}</td><td>${b.money}</td><td>${b.card}</td><td><c:out value="${b.bankno}"/></td><td><c:out value="${b.realname}"/></td><td>${b.identity}</td><td>${b.bid}</td></tr>
	</c:forEach>
</table>

<h2>计算手续费</h2>
<form class="ajax" action="tjix.do?method=checkMoney" method="post">
	金额 <input name="takemoney"> 手续费 <select name="type"><option value="1">1 积分支付</option><option value="0">0 余额支付</option></select>
	<button type="submit">计算</button>
</form>

<h2>短信验证</h2>
<form class="ajax" action="tjix.do?method=checkPhoneBill" method="post">
	手机号 <input name="mobile"> <button type="submit">核对手机号</button>
</form>
<form class="ajax" action="tjix.do?method=retrievepassword" method="post">
	手机号 <input name="mobile"> <button type="submit">1. 确认手机号</button>
</form>
<form class="ajax" action="dic.do?method=registeredone" method="post">
	手机号 <input name="phone"> <button type="submit">2. 发送验证码</button>
</form>
<form class="ajax" action="tjix.do?method=checkbillredtwo" method="post">
	验证码 <input name="code"> <button type="submit">核对验证码</button>
</form>

<h2>余额提现（不低于500元）</h2>
<c:forEach items="${list}" var="b" end="0">
<form class="ajax" action="tjix.do?method=updateSettlement" method="post">
	<input type="hidden" name="id" value="${b.id}">
	<input type="hidden" name="card" value="${b.card}">
	<input type="hidden" name="realname" value="<c:out value="${b.realname}"/>">
	<input type="hidden" name="bankno" value="<c:out value="${b.bankno}"/>">
	金额 <input name="takemoney"><br>
	手续费 <select name="type"><option value="0">0 积分支付</option><option value="1">1 从余额扣除</option></select><br>
	验证码 <input name="code"><br>
	提现密码 <input name="password" type="password"><br>
	<button type="submit">提现</button>
</form>

<h2>积分提现</h2>
<form class="ajax" action="tjix.do?method=drawIntegral" method="post">
	<input type="hidden" name="aid" value="${aid}">
	<input type="hidden" name="card" value="${b.card}">
	<input type="hidden" name="realname" value="<c:out value="${b.realname}"/>">
	<input type="hidden" name="bankno" value="<c:out value="${b.bankno}"/>">
	积分 <input name="takemoney"><br>
	验证码 <input name="code"><br>
	提现密码 <input name="password" type="password"><br>
	<button type="submit">提现</button>
</form>
</c:forEach>
<%@ include file="ajax.jspf"%>
</body>
</html>
