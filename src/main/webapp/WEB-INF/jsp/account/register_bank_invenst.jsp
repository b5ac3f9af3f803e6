<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%-- 财富合伙人注册：银行卡页，type 0 --%>
<c:set var="type" value="0" scope="request"/>
<jsp:include page="register_bank.jsp"/>
