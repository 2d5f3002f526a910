/*
 * familyMember loads a MemberManagerBean for a family id. deleteMember needs both the family id
 * and the user id, all as strings, and answers with a message string.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.MemberManagerBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class MemberManagerContract {

    public interface Display extends IBaseDisplay {

        void familyMember(MemberManagerBean memberManagerBean);

        void deleteMember(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void familyMember(String familyId);

        void deleteMember(String familyId, String userId);
    }
}
