/*
 * Wraps the two payroll calls. Each call builds a request with PayrollBuilderImpl, sends it
 * through sendUnaryRequest and parses the returned bytes into the matching response type. A ret
 * code other than OK becomes an LCException. isNewPayroll reduces checkNewPayroll to a plain
 * boolean.
 */
package com.evrerel.ercs.yqx.payroll;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Payroll;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.BaseClient;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

public class PayrollManager extends BaseClient{
    private static final String TAG = "PayrollManager";

    /**
     * Returns false instead of throwing when the check fails with LCException or yields a null
     * response, so false means either no new payroll or an unknown state.
     */
    public static boolean isNewPayroll(){
        Payroll.CheckNewPayrollResponse response = null;
        boolean result = false;
        try {
            response = PayrollManager.checkNewPayroll();
            result = response != null && response.getHasNewPayroll();
        } catch (LCException e) {
            e.printStackTrace();
            MyLogger.getLogger("PayrollManager").d("checkNewPayroll LCException");
        }
        return result;
    }

    /**
     * The cast holds because the constructor, given PAYROLL_GET_EMPLOYEE_PAYROLL, creates a
     * GetEmployeePayrollRequest builder, which already carries the user and corporation ids; year
     * and month are added here.
     */
    public static Payroll.GetEmployeePayrollResponse getEmployeePayroll(int year, int month) throws LCException {

        MyLogger.getLogger("PayrollManager").d("getEmployeePayroll");
        BaseBuilder builder = new PayrollBuilderImpl(PayrollBuilderImpl.PAYROLL_GET_EMPLOYEE_PAYROLL);
        ((Payroll.GetEmployeePayrollRequest.Builder) builder.getLiteBuilder())
                .setYear(year)
                .setMonth(month);

        Connector.UnaryResponse unaryResponse = sendUnaryRequest(builder.buildUnaryRequest());


        Payroll.GetEmployeePayrollResponse response = null;
        try {
            response = Payroll.GetEmployeePayrollResponse.parseFrom(unaryResponse.getData());

            // A parsed response whose ret is not OK becomes an LCException carrying that code's
            // number and name.
            if (response.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger("PayrollManager").e("getEmployeePayroll error, code:" + response.getRet());
                throw new LCException(response.getRet().getNumber(), response.getRet().name());
            }else{
                MyLogger.getLogger("PayrollManager").d("getEmployeePayroll  success");
            }
        } catch (InvalidProtocolBufferException e) {
            // A parse failure is only printed, and the method then returns null, so callers must
            // check for null as well as catch LCException.
            e.printStackTrace();
        }
        return response;
    }

    /**
     *
     * @return 响应，其中 hasNewPayroll 表示是否有新工资单
     * @throws LCException
     */
    public static Payroll.CheckNewPayrollResponse checkNewPayroll() throws LCException {
        MyLogger.getLogger("PayrollManager").d("checkNewPayroll");
        BaseBuilder builder = new PayrollBuilderImpl(PayrollBuilderImpl.PAYROLL_CHECK_NEW_PAYROLL);
        Connector.UnaryResponse unaryResponse =  sendUnaryRequest(builder.buildUnaryRequest());

        Payroll.CheckNewPayrollResponse response = null;
        try {
            response = Payroll.CheckNewPayrollResponse.parseFrom(unaryResponse.getData());
            if (response.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger("PayrollManager").e("checkNewPayroll error, code:" + response.getRet());
                throw new LCException(response.getRet().getNumber(), response.getRet().name());
            }else{
                MyLogger.getLogger("PayrollManager").d("checkNewPayroll  success");
            }

        } catch (InvalidProtocolBufferException e) {
            // As in getEmployeePayroll, unreadable data yields null instead of an exception, and
            // isNewPayroll treats that as false.
            e.printStackTrace();
        }
        return response;
    }

}
