/*
 * After-advice that, when a service method whose name starts with flush runs with a single true
 * argument, asks the other available systems to run the same flush. It turns the target object's
 * string form into a bean id, gets the system list from the systemService bean, and sends one HTTP
 * GET per system. The entry whose code matches this application's own code is skipped.
 */
package com.lorlalia.framework.service;

import com.lorlalia.framework.entity.FwSystem;
import com.lorlalia.framework.sso.HttpClientUtil;
import com.lorlalia.framework.util.Parameter;
import com.lorlalia.framework.util.SpringContext;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;

/**
 * 类功能描述：广播，通知系统切面类
 */
public class SynchFlushAdvice implements Serializable {

    private static final long serialVersionUID = -4226268212038890679L;
    private static final Logger LOGGER = Logger.getLogger(SynchFlushAdvice.class);
    /**
     * Read once when the class loads. Entries with this code are this application itself and get
     * no request.
     */
    private static String sysCode = Parameter.getInstance().getProp().getProperty("app.system.code");

    /**
     * 监控到service中的flush*()方法执行时，并且参数为true，则进行广播
     */
    public void flushAfter(JoinPoint jp) {

        String serviceId = jp.getThis().toString();
        String methodName = jp.getSignature().getName();
        if (!methodName.startsWith("flush")) {
            return;
        }
        Object[] args = jp.getArgs();

        // Only a call with exactly one argument equal to true is broadcast. A flush(false) call,
        // or a call with another number of arguments, stops here.
        if (args.length != 1 || !((Boolean) args[0])) {
            return;
        }

        if (serviceId.indexOf("Impl") > 0) {
            serviceId = serviceId.substring(0, serviceId.indexOf("Impl"));
        } else if (serviceId.indexOf("@") > 0) {
            serviceId = serviceId.substring(0, serviceId.indexOf("@"));
        }
        // For a string such as UserServiceImpl@1a2b, the cut before Impl gives UserService, and
        // lowering the first letter gives userService.
        serviceId = serviceId.substring(0, 1).toLowerCase() + serviceId.substring(1);
        SystemService systemService = (SystemService) SpringContext.getBean("systemService");

        List<FwSystem> fwSystemList = systemService.getAvailableFwSystem();
        for (FwSystem fwSystem : fwSystemList) {
            if (fwSystem.getSysCode().equals(sysCode)) {
                continue;
            }
            String freshUrl = "http://" + fwSystem.getSysIp() + ":" + fwSystem.getSysPort() + fwSystem.getContextPath() +
                    "/flushCache.show?actionMethod=process&methodName=" + methodName + "&serviceId=" + serviceId;

            // Each system has its own try, so an unreachable host is logged and the loop moves on
            // to the next one.
            try {
                HttpClientUtil.getMethod(freshUrl, null);
            } catch (Exception e) {
                LOGGER.error(e.getMessage());
            }

        }

    }

}
