<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%-- 财富合伙人注册：证件信息页，type_flag 0 --%>
<c:set var="type_flag" value="0" scope="request"/>
<jsp:include page="register_store.jsp"/>
