/*
 * Manages cron task definitions stored in the database and keeps the scheduler in step with them
 * through ScheduleInfoManager. jobStatus is 0 while a task is scheduled and 1 while it is stopped:
 * enabling schedules it and writes 0, disabling unschedules it and writes 1, startup schedules
 * again every row at 0, and deletion is refused at 0. A task's params JSON becomes its Quartz job
 * data, and any url key gets the base address of system record 2 in front.
 */
package com.lorlalia.schedule.service;

import com.google.gson.reflect.TypeToken;
import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.framework.entity.FwSystem;
import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.framework.service.SystemService;
import com.lorlalia.framework.sso.HttpClientUtil;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;
import com.lorlalia.schedule.entity.FwSchedule;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.quartz.JobDataMap;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 功能描述：动态定时任务服务器实现类.
 */
public class ScheduleConfigServiceImpl extends BaseServiceImpl implements ScheduleConfigService {

    /**
     * Gson target type, so params parse into a map of string to string.
     */
    private static final Type PARAMS_TYPE = new TypeToken<HashMap<String, String>>() {}.getType();

    @Autowired
    private SystemService systemService;

    /**
     * 功能描述：获取分页列表页面PageBean.
     *
     * @param pageBean 列表显示页面跳转配置对象.
     * @param paramterList    复杂查询时的过滤条件，如果简单编号，可置为NULL
     * @return PageBean.
     */
    @Override
    public CutPageBean getPageBean(CutPageBean pageBean, List<CommonBean> paramterList) {
        String totalRowsHsql = " select count(t) from FwSchedule t ";
        String resultSql = " from FwSchedule t ";
        // Counts and lists all FwSchedule rows, newest id first, with paging and the filters in
        // paramterList handed to QueryPageBean.
        return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, "order by t.id desc ", pageBean, paramterList);
    }

    /**
     * 功能描述：保存或修改配置信息.<br>
     *
     * @param fwSchedule .
     */
    @Override
    public void saveOrUpdateScheduleConfig(FwSchedule fwSchedule) {
        super.saveOrupdate(fwSchedule);
        // Saving always enables the task as well; enableTask reloads the row by the id the save
        // produced.
        this.enableTask(fwSchedule.getId());
    }

    /**
     * 功能描述：启动集成配置任务.<br>
     *
     * @param taskId .
     */
    @SuppressWarnings("unchecked")
    @Override
    public void enableTask(Long taskId) {
        FwSchedule fwSchedule = (FwSchedule) super.getObjectById(FwSchedule.class, taskId);
        if (fwSchedule == null) {
            throw new BusinessRuntimeException("该任务ID不存在");
        }
        ScheduleInfoManager.configExecutor(fwSchedule);

        JobDataMap jobDataMap = new JobDataMap();
        // params must be a JSON object; a null or empty value makes dataMap null and the loop
        // throws. Numbers and booleans are read as their text.
        Map<String, String> dataMap = HttpClientUtil.GSON.fromJson(fwSchedule.getParams(), PARAMS_TYPE);
        for (String key : dataMap.keySet()) {
            if (key.toLowerCase().equals("url")) {
                jobDataMap.put(key, getBackgroundApplicationUrl() + dataMap.get(key));
            } else {
                jobDataMap.put(key, dataMap.get(key));
            }
        }
        // A positive isSynch passes true, so 1 gives true and 0 gives false.
        ScheduleInfoManager.enableCronSchedule(fwSchedule, jobDataMap, fwSchedule.getIsSynch() > 0);
        // Marks the task as scheduled, so initStartSchedule picks it up again after a restart.
        fwSchedule.setJobStatus(0);
        super.update(fwSchedule);
    }

    /**
     * 功能描述：停用集成配置任务.<br>
     *
     * @param taskId .
     */
    @Override
    public void disableTask(Long taskId) {
        FwSchedule fwSchedule = (FwSchedule) super.getObjectById(FwSchedule.class, taskId);
        if (fwSchedule == null) {
            throw new BusinessRuntimeException("该任务ID不存在");
        }
        // Unschedules by the stored job id and group; status 1 keeps the task out of
        // initStartSchedule and allows deleteTask.
        ScheduleInfoManager.disableSchedule(fwSchedule.getJobId(), fwSchedule.getJobGroup());
        fwSchedule.setJobStatus(1);
        super.update(fwSchedule);
    }

    /**
     * 功能描述：删除定时任务，前提是未在运行.<br>
     *
     * @param taskId .
     */
    @Override
    public void deleteTask(Long taskId) {
        FwSchedule fwSchedule = (FwSchedule) super.getObjectById(FwSchedule.class, taskId);
        // An unknown id is ignored here, whereas enableTask and disableTask throw for one.
        if (fwSchedule != null) {
            if (fwSchedule.getJobStatus() == 0) {
                throw new BusinessRuntimeException("该定时任务还在执行中，不能删除.");
            }
            super.delete(fwSchedule);
        }
    }

    /**
     * 功能描述：程序启动时将临时定时任务预加载.<br>
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initStartSchedule() {
        // Builds the job data the same way as enableTask but leaves jobStatus untouched, since
        // every loaded row is already at 0.
        List<FwSchedule> fwScheduleList = hibernateTemplate.find("from FwSchedule t where t.jobStatus=0");
        for (FwSchedule fwSchedule : fwScheduleList) {
            ScheduleInfoManager.configExecutor(fwSchedule);
            JobDataMap jobDataMap = new JobDataMap();
            Map<String, String> dataMap = HttpClientUtil.GSON.fromJson(fwSchedule.getParams(), PARAMS_TYPE);
            for (String key : dataMap.keySet()) {
                if (key.toLowerCase().equals("url")) {
                    jobDataMap.put(key, getBackgroundApplicationUrl() + dataMap.get(key));
                } else {
                    jobDataMap.put(key, dataMap.get(key));
                }
            }
            ScheduleInfoManager.enableCronSchedule(fwSchedule, jobDataMap, fwSchedule.getIsSynch() > 0);
        }
    }

    /**
     * 功能描述：销毁定时任务.<br>
     */
    @SuppressWarnings("unchecked")
    @Override
    public void destroySchedule() {
        // Unschedules without changing jobStatus, so these tasks stay at 0 and the next
        // initStartSchedule schedules them again.
        List<FwSchedule> fwScheduleList = hibernateTemplate.find("from FwSchedule t where t.jobStatus=0");
        for (FwSchedule fwSchedule : fwScheduleList) {
            ScheduleInfoManager.disableSchedule(fwSchedule.getJobId(), fwSchedule.getJobGroup());
        }
    }

    /**
     * 功能描述：获取APP2业务url.<br>
     *
     * @return .
     */
    private String getBackgroundApplicationUrl() {
        FwSystem fwSystem = systemService.getFwSystemById(2L);
        StringBuilder url = new StringBuilder("http://");
        url.append(fwSystem.getSysIp()).append(":").append(fwSystem.getSysPort()).append(fwSystem.getContextPath()).append("/");
        return url.toString();
    }
}
