/*
 * Builds the messages of the login, notice and corporate lookup calls with protobuf builders,
 * serialises them and parses them back. This includes requests nested as bytes inside a session
 * envelope. Two tests write raw bytes with CodedOutputStream, feeding the parsers an enum value
 * this client lacks, a field number it does not declare, and a repeated field in packed form. The
 * tests share no state.
 */
package com.cmcc.selrilin.proto.outer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The messages of the login, push and lookup jobs survive the wire: what is built is what is
 * parsed, defaults are left out, and unknown or packed fields are read as protobuf allows.
 */
public class WireRoundTripTest {

    @Test
    public void loginSessionAndLookupMessagesRoundTrip() throws Exception {
        // The inner request travels as opaque bytes in the envelope's data field, so it must be
        // parsed a second time after the envelope.
        Connector.LoginByPasswdRequest login = Connector.LoginByPasswdRequest.newBuilder()
                .setPhone("13800000001").setPassword("enc").build();
        Connector.SessionRequest session = Connector.SessionRequest.newBuilder()
                .setType(Connector.SessionRequest.ESessionRequestType.LOGIN_BY_UNIFIED).setData(login.toByteString()).build();
        Connector.SessionRequest s2 = Connector.SessionRequest.parseFrom(session.toByteString());
        assertEquals(Connector.SessionRequest.ESessionRequestType.LOGIN_BY_UNIFIED, s2.getType());
        assertEquals("13800000001", Connector.LoginByPasswdRequest.parseFrom(s2.getData()).getPhone());

        Connector.LoginByPasswdResponse answer = Connector.LoginByPasswdResponse.newBuilder().setRet(ErrorCode.EErrorCode.OK)
                .setToken("t").setUserBasicInfo(UserInfo.UserBasicInfo.newBuilder().setUserId(-2L).setName("A").build()).build();
        Connector.LoginByPasswdResponse a2 = Connector.LoginByPasswdResponse.parseFrom(answer.toByteString());
        // Whole-message equality checks every set field, including the nested user info.
        assertEquals(answer, a2);
        // A negative id must come back unchanged.
        assertEquals(-2L, a2.getUserBasicInfo().getUserId());

        User.GetCorpUserInfoResponse lookup = User.GetCorpUserInfoResponse.newBuilder().setRet(ErrorCode.EErrorCode.USER_NOT_EXISTED)
                .setCorpUserDetailInfo(User.CorpUserDetailInfo.newBuilder()
                        .setUserCorpInfo(User.UserCorpInfo.newBuilder().setName("Bob").setIsAdmin(true).build()).build()).build();
        User.GetCorpUserInfoResponse l2 = User.GetCorpUserInfoResponse.parseFrom(lookup.toByteString());
        assertEquals(ErrorCode.EErrorCode.USER_NOT_EXISTED, l2.getRet());
        assertTrue(l2.getCorpUserDetailInfo().getUserCorpInfo().getIsAdmin());

        // The notification type is carried as a plain number taken from the enum and the payload
        // as bytes, so the notice id is only read after two parses.
        Ntf.NewNoticeMsgNotification push = Ntf.NewNoticeMsgNotification.newBuilder().setNoticeAppId(9).build();
        assertEquals(9, Ntf.NewNoticeMsgNotification.parseFrom(Connector.SessionNotify.parseFrom(Connector.SessionNotify.newBuilder()
                .setType(Ntf.ENtfType.NEW_NOTICE_MSG_NOTIFICATION.getNumber()).setData(push.toByteString()).build().toByteString()).getData()).getNoticeAppId());
    }

    @Test
    public void defaultsAreLeftOutAndUnknownValuesSurvive() throws Exception {
        // In proto3 a field holding its default, the zero enum value or an empty string, is not
        // written. A response holding only defaults therefore serialises to 0 bytes, so OK must be
        // the enum's zero value.
        assertEquals(0, Connector.UnaryResponse.newBuilder().setRet(ErrorCode.EErrorCode.OK).setMethodName("").build().getSerializedSize());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeEnum(1, 99999);            // ret: a code this client does not know
        // This message declares no field 15; parsing must skip it and still read the field 2 that
        // follows.
        out.writeString(15, "from a newer server");
        out.writeString(2, "checkPhone");
        out.flush();
        Connector.UnaryResponse r = Connector.UnaryResponse.parseFrom(ByteString.copyFrom(bytes.toByteArray()));
        // Proto3 enums are open: an unknown number reads as UNRECOGNIZED, while getRetValue keeps
        // the number itself.
        assertEquals(ErrorCode.EErrorCode.UNRECOGNIZED, r.getRet());
        assertEquals(99999, r.getRetValue());
        assertEquals("checkPhone", r.getMethodName());
    }

    @Test
    public void repeatedIdsReadPackedAndUnpacked() throws Exception {
        Group.KickRequest kick = Group.KickRequest.newBuilder().addAllBekickedUserId(Arrays.asList(1L, 300L)).build();
        // The builder's own encoding round-trips, including 300, which needs two varint bytes.
        assertEquals(Arrays.asList(1L, 300L), Group.KickRequest.parseFrom(kick.toByteString()).getBekickedUserIdList());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeTag(4, 2);                 // bekicked_user_id, packed
        // The packed length is the sum of the varint sizes. 7 fits in 1 byte and 1L << 40 needs 41
        // bits, so 6 bytes, for a length of 7.
        out.writeUInt32NoTag(CodedOutputStream.computeUInt64SizeNoTag(7) + CodedOutputStream.computeUInt64SizeNoTag(1L << 40));
        out.writeUInt64NoTag(7);
        out.writeUInt64NoTag(1L << 40);
        out.flush();
        // Parsing must accept the packed form whatever form the builder itself writes, and it must
        // keep the values in order.
        assertEquals(Arrays.asList(7L, 1L << 40), Group.KickRequest.parseFrom(ByteString.copyFrom(bytes.toByteArray())).getBekickedUserIdList());
    }
}
