<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- 财富合伙人注册完成 --%>
<jsp:include page="register_over.jsp"/>
