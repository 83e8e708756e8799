package com.lorlalia.schedule.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.schedule.entity.FwSchedule;

import java.util.List;

/**
 * 功能描述：动态定时任务服务器接口.
 */
public interface ScheduleConfigService extends BaseService {
    /**
     * 功能描述：获取分页列表页面PageBean.
     *
     * @param pageBean 列表显示页面跳转配置对象.
     * @param paramterList    复杂查询时的过滤条件，如果简单编号，可置为NULL
     * @return PageBean.
     */
    public CutPageBean getPageBean(CutPageBean pageBean, List<CommonBean> paramterList);

    /**
     * 功能描述：保存或修改配置信息.<br>
     *
     * @param fwSchedule .
     */
    public void saveOrUpdateScheduleConfig(FwSchedule fwSchedule);

    /**
     * 功能描述：启动集成配置任务
     *
     * @param taskId .
     */
    public void enableTask(Long taskId);

    /**
     * 功能描述：停用集成配置任务
     *
     * @param taskId .
     */
    public void disableTask(Long taskId);

    /**
     * 功能描述：删除定时任务，前提是未在运行.<br>
     *
     * @param taskId .
     */
    public void deleteTask(Long taskId);

    /**
     * 功能描述：程序启动时将临时定时任务预加载.
     */
    public void initStartSchedule();

    /**
     * 功能描述：销毁定时任务.<br>
     */
    public void destroySchedule();
}
