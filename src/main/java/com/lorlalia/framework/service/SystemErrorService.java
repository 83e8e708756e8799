/*
 * Service contract for system error records: save or update one, get a page of them, and find one
 * by its hash code or by its error message.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.entity.FwErrors;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

public interface SystemErrorService extends BaseService {
    void saveOrUpdateFwErrors(FwErrors fwErrors);

    CutPageBean getFwErrorsPageBean(CutPageBean cutPageBean, List<CommonBean> commonBeanList);

    FwErrors getFwErrors(Integer hashCode);

    FwErrors getFwErrors(String errorMsg);

}
