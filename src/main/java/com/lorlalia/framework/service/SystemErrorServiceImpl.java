/*
 * Hibernate-backed implementation that saves error records, pages through all of them newest
 * first, and finds one by hash code or by message.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.framework.entity.FwErrors;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.List;

/**
 * 类功能描述：系统错误日志服务接口实现类
 */
public class SystemErrorServiceImpl extends BaseServiceImpl implements SystemErrorService {
    @Override
    public void saveOrUpdateFwErrors(FwErrors fwErrors) {
        super.saveOrupdate(fwErrors);
    }

    @Override
    public CutPageBean getFwErrorsPageBean(CutPageBean cutPageBean, List<CommonBean> commonBeanList) {
        // The fixed 1=1 condition matches every row, so each page holds error records ordered by
        // descending id. The count query and the list query share this condition, and its leading
        // space keeps where and 1=1 apart.
        String queryCondition = " 1=1 ";
        String totalRowsHsql = " select count(t) from FwErrors t where" + queryCondition;
        String sql = "from FwErrors t where " + queryCondition;
        return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, sql, "order by t.id desc", cutPageBean,
                commonBeanList);
    }

    @Override
    public FwErrors getFwErrors(Integer hashCode) {
        // Returns the first row matching the hash code, or null when none match.
        List<FwErrors> fwErrorsList = hibernateTemplate.find("from FwErrors t where t.hashCode=?", hashCode);
        if (fwErrorsList.size() > 0) {
            return fwErrorsList.get(0);
        }
        return null;
    }

    @Override
    public FwErrors getFwErrors(String errorMsg) {
        // Only the first row is returned when several share the same errorMsg.
        List<FwErrors> fwErrorsList = hibernateTemplate.find("from FwErrors t where t.errorMsg=?", errorMsg);
        if (fwErrorsList.size() > 0) {
            return fwErrorsList.get(0);
        }
        return null;
    }
}
