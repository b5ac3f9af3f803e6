<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单支付</title></head>
<body>
<h1>订单支付</h1>
<p>订单号：${ordernumber}</p>
<p>金额：${price}</p>
<form action="syauth.do?method=reademPay" method="post">
	<input type="hidden" name="price" value="${price}">
	<input type="hidden" name="orderno" value="${ordernumber}">
	银行卡号 <input name="card" value="${result.card}"><br>
	银行编号 <input name="bankno" value="${result.bankno}"><br>
	卡类型（1借记卡 2信用卡） <input name="type" value="${result.type}"><br>
	<c:if test="${result != null}">持卡人：${result.realname} ${result.identity}<br></c:if>
	<button type="submit">去支付</button>
</form>
</body>
</html>
