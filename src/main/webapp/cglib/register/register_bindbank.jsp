<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<jsp:forward page="/WEB-INF/jsp/pioneer/bindbank.jsp" />
