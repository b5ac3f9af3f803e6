<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>收益明细</title></head>
<body>
<h1>收益明细</h1>
<%@ include file="nav.jspf"%>
<form action="tjix.do?method=getincomedetailmoneyTime" method="post">
	从 <input name="date"> 到 <input name="enddate"> (yyyy-MM-dd)
	<button type="submit">搜索</button>
</form>
<c:set var="listMethod" value="getincomedetailmoneyList"/>
<%@ include file="rows.jspf"%>
</body>
</html>
