<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>修改商品</title></head>
<body>
<h1>修改商品</h1>
<%@ include file="nav.jspf"%>
<c:forEach items="${list}" var="g">
<p>id ${g.id}，状态 ${g.status}，积分 ${g.integral}，现金 ${g.pay_maney}，积分部分 ${g.pay_integer}，折扣 ${g.consumptiondiscount}，${g.syadate}</p>
<form class="ajax" action="tjix.do?method=commodity_Update_Pendingaudit" method="post">
	<input type="hidden" name="id" value="${g.id}">
<%@ include file="goods_fields.jspf"%>
	<button type="submit">提交审核</button>
</form>
</c:forEach>
<%@ include file="upload.jspf"%>
<%@ include file="ajax.jspf"%>
</body>
</html>
