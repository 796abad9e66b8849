/*
 * Stand-in for the IM server's payroll service ("selrilin-payroll"), which cannot be had. The
 * employer issues payslips for a member and a month (issue); getEmployeePayroll answers the
 * member's payslips of the asked year and month with the member's name and phone, and
 * checkNewPayroll says whether a payslip was issued that the member has not fetched yet.
 */
package standin.server;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.outer.Payroll;

import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayrollApi {
    private static final String SERVICE = "outer.payroll.PayrollService";
    private final Map<String, List<Payroll.PayrollDetail>> slips = new ConcurrentHashMap<>();
    private final Map<Long, ImServer.Account> accounts = new ConcurrentHashMap<>();
    private final Set<Long> unseen = new HashSet<>();

    /** Issues a payslip of year/month to the member, received on date; items are name, value pairs. */
    public synchronized void issue(ImServer.Account member, int year, int month, String date, String... items) {
        Payroll.PayrollDetail.Builder detail = Payroll.PayrollDetail.newBuilder().setDate(date);
        for (int i = 0; i + 1 < items.length; i += 2) {
            detail.addMenu(Payroll.PayrollDetail.Element.newBuilder().setName(items[i]).setValue(items[i + 1]).build());
        }
        String key = key(member.corpId, member.userId, year, month);
        if (!slips.containsKey(key)) {
            slips.put(key, new ArrayList<Payroll.PayrollDetail>());
        }
        slips.get(key).add(detail.build());
        accounts.put(member.userId, member);
        unseen.add(member.userId);
    }

    private static String key(long corpId, long userId, int year, int month) {
        return corpId + "/" + userId + "/" + year + "-" + month;
    }

    private synchronized Payroll.GetEmployeePayrollResponse get(Payroll.GetEmployeePayrollRequest r) {
        Payroll.GetEmployeePayrollResponse.Builder b = Payroll.GetEmployeePayrollResponse.newBuilder().setRet(EErrorCode.OK);
        ImServer.Account a = accounts.get(r.getUserId());
        List<Payroll.PayrollDetail> list = slips.get(key(r.getCorpId(), r.getUserId(), r.getYear(), r.getMonth()));
        if (a != null) {
            b.setName(a.name).setPhone(a.phone);
        }
        if (list != null) {
            b.addAllDetail(list);
        }
        unseen.remove(r.getUserId());
        return b.build();
    }

    private synchronized Payroll.CheckNewPayrollResponse check(Payroll.CheckNewPayrollRequest r) {
        return Payroll.CheckNewPayrollResponse.newBuilder().setRet(EErrorCode.OK).setHasNewPayroll(unseen.contains(r.getUserId())).build();
    }

    /** The service to hand to ImServer.addService. */
    public ServerServiceDefinition definition() {
        return ServerServiceDefinition.builder(SERVICE)
                .addMethod(MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, SERVICE + "/GetEmployeePayroll",
                        ProtoLiteUtils.marshaller(Payroll.GetEmployeePayrollRequest.getDefaultInstance()),
                        ProtoLiteUtils.marshaller(Payroll.GetEmployeePayrollResponse.getDefaultInstance())),
                        ServerCalls.asyncUnaryCall(new ServerCalls.UnaryMethod<Payroll.GetEmployeePayrollRequest, Payroll.GetEmployeePayrollResponse>() {
                            @Override
                            public void invoke(Payroll.GetEmployeePayrollRequest request, StreamObserver<Payroll.GetEmployeePayrollResponse> observer) {
                                observer.onNext(get(request));
                                observer.onCompleted();
                            }
                        }))
                .addMethod(MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, SERVICE + "/CheckNewPayroll",
                        ProtoLiteUtils.marshaller(Payroll.CheckNewPayrollRequest.getDefaultInstance()),
                        ProtoLiteUtils.marshaller(Payroll.CheckNewPayrollResponse.getDefaultInstance())),
                        ServerCalls.asyncUnaryCall(new ServerCalls.UnaryMethod<Payroll.CheckNewPayrollRequest, Payroll.CheckNewPayrollResponse>() {
                            @Override
                            public void invoke(Payroll.CheckNewPayrollRequest request, StreamObserver<Payroll.CheckNewPayrollResponse> observer) {
                                observer.onNext(check(request));
                                observer.onCompleted();
                            }
                        }))
                .build();
    }
}
