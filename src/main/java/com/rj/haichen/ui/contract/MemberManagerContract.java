package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.MemberManagerBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class MemberManagerContract {

    public interface Display extends IBaseDisplay {

        void familyMember(MemberManagerBean memberManagerBeans);

        void deleteMember(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void familyMember(String familyId);

        /**
         * The member id comes before the family id. Both are Strings, so the compiler does not
         * check the order.
         */
        void deleteMember(String memberId, String familyId);
    }
}
