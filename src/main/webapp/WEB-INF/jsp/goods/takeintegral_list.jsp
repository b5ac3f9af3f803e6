<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>积分提现记录</title></head>
<body>
<h1>积分提现记录</h1>
<%@ include file="nav.jspf"%>
<c:set var="listMethod" value="check_Integral"/>
<%@ include file="rows.jspf"%>
</body>
</html>
