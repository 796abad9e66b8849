/*
 * Builds the request for the payroll service. The constructor picks a protobuf request builder by
 * method name and prefills it with the user and corporation ids from the base class. Callers then
 * fetch that builder, add any further fields and build the request.
 */
package com.evrerel.ercs.yqx.payroll;

import com.cmcc.selrilin.proto.outer.Payroll;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;

public class PayrollBuilderImpl extends BaseBuilder {

    public static final String PAYROLL_GET_EMPLOYEE_PAYROLL = "getEmployeePayroll";
    public static final String PAYROLL_CHECK_NEW_PAYROLL = "checkNewPayroll";

    @Override
    protected String getServiceName() {
        // Service name handed to BaseBuilder for the requests this class builds.
        return "selrilin-payroll";
    }

    public PayrollBuilderImpl(String method_name) {
        super(method_name);

        // Only the two constant names are recognised; for any other name this constructor assigns
        // no builder.
        if(method_name.equals(PAYROLL_GET_EMPLOYEE_PAYROLL)){
            liteBuilder = Payroll.GetEmployeePayrollRequest.newBuilder()
                    .setUserId(getUserId())
                    .setCorpId(getCorpId());
        }else if(method_name.equals(PAYROLL_CHECK_NEW_PAYROLL)){
            liteBuilder = Payroll.CheckNewPayrollRequest.newBuilder()
                    .setUserId(getUserId())
                    .setCorpId(getCorpId());
        }

    }
}
