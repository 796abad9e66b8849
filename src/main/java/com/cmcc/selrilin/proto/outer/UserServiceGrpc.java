/*
 * Declares the client and server wiring for the gRPC service outer.user.UserService, which has
 * thirty-one unary calls that each take one User request message and return one User response
 * message. Static MethodDescriptor fields pair each call name with protobuf-lite marshallers, and
 * the rest of the class uses those same fields. On the server, UserServiceImplBase.bindService
 * maps each descriptor to a MethodHandlers carrying an integer id, and MethodHandlers.invoke
 * switches on that id to reach an overridable method that answers UNIMPLEMENTED by default. On the
 * client, three stubs wrap a Channel and return replies through an observer, a plain return value
 * or a ListenableFuture.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types. The descriptor fields are built once, when the class
 * initializes, and the stubs, the server base class and getServiceDescriptor all use them, so the
 * client and server sides in one process agree on method names and marshallers.
 */
public class UserServiceGrpc {

  /**
   * Private and empty, so no instance can be made. Callers use the static factories, fields and
   * nested types instead.
   */
  private UserServiceGrpc() {}

  /**
   * This is the service part of every full method name, and getServiceDescriptor registers the
   * descriptors under it. Each descriptor below repeats the same literal instead of reading this
   * constant, so a rename must change all thirty-two places together. If they differ, the
   * ServiceDescriptor check rejects the service.
   */
  public static final String SERVICE_NAME = "outer.user.UserService";

  /**
   * Descriptor for UpdateUserPasswd. generateFullMethodName joins its two arguments with a slash,
   * giving "outer.user.UserService/UpdateUserPasswd", the path a client sends and the server
   * matches. Both marshallers come from a default instance: the request one serializes on the
   * client and parses on the server, and the response one works the other way round.
   */
  public static final io.grpc.MethodDescriptor<User.UpdateUserPasswdRequest,
      User.UpdateUserPasswdResponse> METHOD_UPDATE_USER_PASSWD =
      io.grpc.MethodDescriptor.<User.UpdateUserPasswdRequest, User.UpdateUserPasswdResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UpdateUserPasswd"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateUserPasswdRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateUserPasswdResponse.getDefaultInstance()));
  /**
   * Descriptor for UpdateUserBasic, with the same layout. Type UNARY means exactly one request
   * message and one response message per call, which is why each stub method below takes a single
   * request argument.
   */
  public static final io.grpc.MethodDescriptor<User.UpdateUserBasicRequest,
      User.UpdateUserBasicResponse> METHOD_UPDATE_USER_BASIC =
      io.grpc.MethodDescriptor.<User.UpdateUserBasicRequest, User.UpdateUserBasicResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UpdateUserBasic"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateUserBasicRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateUserBasicResponse.getDefaultInstance()));
  /**
   * Descriptor for UpdateCorpUserBasic. Its message classes must match the casts in the id 2 case
   * of MethodHandlers.invoke, because the request marshaller chosen here decides which class the
   * incoming bytes are parsed into.
   */
  public static final io.grpc.MethodDescriptor<User.UpdateCorpUserBasicRequest,
      User.UpdateCorpUserBasicResponse> METHOD_UPDATE_CORP_USER_BASIC =
      io.grpc.MethodDescriptor.<User.UpdateCorpUserBasicRequest, User.UpdateCorpUserBasicResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UpdateCorpUserBasic"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateCorpUserBasicRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateCorpUserBasicResponse.getDefaultInstance()));
  /**
   * Descriptor for SetLoginCorp, with full name "outer.user.UserService/SetLoginCorp". The method
   * part is compared exactly, including case, when the server looks up a handler for an incoming
   * call.
   */
  public static final io.grpc.MethodDescriptor<User.SetLoginCorpRequest,
      User.SetLoginCorpResponse> METHOD_SET_LOGIN_CORP =
      io.grpc.MethodDescriptor.<User.SetLoginCorpRequest, User.SetLoginCorpResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "SetLoginCorp"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.SetLoginCorpRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.SetLoginCorpResponse.getDefaultInstance()));
  /**
   * Descriptor for GetVerifyCode. Like every descriptor here it is a static final field, so a
   * single instance is passed to newCall or blockingUnaryCall by all three stub types.
   */
  public static final io.grpc.MethodDescriptor<User.GetVerifyCodeRequest,
      User.GetVerifyCodeResponse> METHOD_GET_VERIFY_CODE =
      io.grpc.MethodDescriptor.<User.GetVerifyCodeRequest, User.GetVerifyCodeResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetVerifyCode"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetVerifyCodeRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetVerifyCodeResponse.getDefaultInstance()));
  /**
   * Descriptor for RefreshToken. ProtoLiteUtils.marshaller accepts any MessageLite, so the request
   * and response classes only need the protobuf lite runtime's interface.
   */
  public static final io.grpc.MethodDescriptor<User.RefreshTokenRequest,
      User.RefreshTokenResponse> METHOD_REFRESH_TOKEN =
      io.grpc.MethodDescriptor.<User.RefreshTokenRequest, User.RefreshTokenResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "RefreshToken"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.RefreshTokenRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.RefreshTokenResponse.getDefaultInstance()));
  /**
   * Descriptor for CheckPhone. A new call needs five matching pieces: a descriptor like this one,
   * a METHODID constant, a case in MethodHandlers.invoke, an addMethod entry in bindService and an
   * entry in getServiceDescriptor.
   */
  public static final io.grpc.MethodDescriptor<User.CheckPhoneRequest,
      User.CheckPhoneResponse> METHOD_CHECK_PHONE =
      io.grpc.MethodDescriptor.<User.CheckPhoneRequest, User.CheckPhoneResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "CheckPhone"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CheckPhoneRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CheckPhoneResponse.getDefaultInstance()));
  /**
   * Descriptor for CheckPhoneList. Checking a list is still one request and one response, since
   * the type is UNARY and this class declares no streaming descriptor.
   */
  public static final io.grpc.MethodDescriptor<User.CheckPhoneListRequest,
      User.CheckPhoneListResponse> METHOD_CHECK_PHONE_LIST =
      io.grpc.MethodDescriptor.<User.CheckPhoneListRequest, User.CheckPhoneListResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "CheckPhoneList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CheckPhoneListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CheckPhoneListResponse.getDefaultInstance()));
  /**
   * Descriptor for UploadAvatar. Whatever UploadAvatarRequest carries is sent as one message, so
   * its encoded size counts against the receiving side's maximum inbound message size.
   */
  public static final io.grpc.MethodDescriptor<User.UploadAvatarRequest,
      User.UploadAvatarResponse> METHOD_UPLOAD_AVATAR =
      io.grpc.MethodDescriptor.<User.UploadAvatarRequest, User.UploadAvatarResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UploadAvatar"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UploadAvatarRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UploadAvatarResponse.getDefaultInstance()));
  /**
   * Descriptor for UploadCorpUserAvatar. It is separate from UploadAvatar, with its own message
   * classes, full name and method id (9 versus 8).
   */
  public static final io.grpc.MethodDescriptor<User.UploadCorpUserAvatarRequest,
      User.UploadCorpUserAvatarResponse> METHOD_UPLOAD_CORP_USER_AVATAR =
      io.grpc.MethodDescriptor.<User.UploadCorpUserAvatarRequest, User.UploadCorpUserAvatarResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UploadCorpUserAvatar"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UploadCorpUserAvatarRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UploadCorpUserAvatarResponse.getDefaultInstance()));
  /**
   * Descriptor for GetCorpList. The response marshaller uses GetCorpListResponse's default
   * instance only as the prototype it parses replies with.
   */
  public static final io.grpc.MethodDescriptor<User.GetCorpListRequest,
      User.GetCorpListResponse> METHOD_GET_CORP_LIST =
      io.grpc.MethodDescriptor.<User.GetCorpListRequest, User.GetCorpListResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetCorpList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpListResponse.getDefaultInstance()));
  /**
   * Descriptor for GetCorpDetailInfo. bindService pairs it with METHODID_GET_CORP_DETAIL_INFO,
   * whose value is 11.
   */
  public static final io.grpc.MethodDescriptor<User.GetCorpDetailInfoRequest,
      User.GetCorpDetailInfoResponse> METHOD_GET_CORP_DETAIL_INFO =
      io.grpc.MethodDescriptor.<User.GetCorpDetailInfoRequest, User.GetCorpDetailInfoResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetCorpDetailInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpDetailInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpDetailInfoResponse.getDefaultInstance()));
  /**
   * Descriptor for GetFullCorpContacts. Because the call is UNARY rather than server streaming,
   * the whole result arrives in one GetFullCorpContactsResponse.
   */
  public static final io.grpc.MethodDescriptor<User.GetFullCorpContactsRequest,
      User.GetFullCorpContactsResponse> METHOD_GET_FULL_CORP_CONTACTS =
      io.grpc.MethodDescriptor.<User.GetFullCorpContactsRequest, User.GetFullCorpContactsResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetFullCorpContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetFullCorpContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetFullCorpContactsResponse.getDefaultInstance()));
  /**
   * Descriptor for GetModifiedCorpContacts. Its full name differs from GetFullCorpContacts' only
   * in the method part, and that part is all the server routes on.
   */
  public static final io.grpc.MethodDescriptor<User.GetModifiedCorpContactsRequest,
      User.GetModifiedCorpContactsResponse> METHOD_GET_MODIFIED_CORP_CONTACTS =
      io.grpc.MethodDescriptor.<User.GetModifiedCorpContactsRequest, User.GetModifiedCorpContactsResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetModifiedCorpContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetModifiedCorpContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetModifiedCorpContactsResponse.getDefaultInstance()));
  /**
   * Descriptor for SetTopContacts. SetTopContacts, CancelTopContacts and GetTopContacts each have
   * their own descriptor and id, so a server can override any one of them without the others.
   */
  public static final io.grpc.MethodDescriptor<User.SetTopContactsRequest,
      User.SetTopContactsResponse> METHOD_SET_TOP_CONTACTS =
      io.grpc.MethodDescriptor.<User.SetTopContactsRequest, User.SetTopContactsResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "SetTopContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.SetTopContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.SetTopContactsResponse.getDefaultInstance()));
  /**
   * Descriptor for CancelTopContacts, with full name "outer.user.UserService/CancelTopContacts";
   * bindService pairs it with id 15.
   */
  public static final io.grpc.MethodDescriptor<User.CancelTopContactsRequest,
      User.CancelTopContactsResponse> METHOD_CANCEL_TOP_CONTACTS =
      io.grpc.MethodDescriptor.<User.CancelTopContactsRequest, User.CancelTopContactsResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "CancelTopContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CancelTopContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CancelTopContactsResponse.getDefaultInstance()));
  /**
   * Descriptor for GetTopContacts; bindService pairs it with id 16.
   */
  public static final io.grpc.MethodDescriptor<User.GetTopContactsRequest,
      User.GetTopContactsResponse> METHOD_GET_TOP_CONTACTS =
      io.grpc.MethodDescriptor.<User.GetTopContactsRequest, User.GetTopContactsResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetTopContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetTopContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetTopContactsResponse.getDefaultInstance()));
  /**
   * Descriptor for GetCorpUserInfo. Its request and response classes are distinct from those of
   * GetCorpUserListInfo, which is declared next.
   */
  public static final io.grpc.MethodDescriptor<User.GetCorpUserInfoRequest,
      User.GetCorpUserInfoResponse> METHOD_GET_CORP_USER_INFO =
      io.grpc.MethodDescriptor.<User.GetCorpUserInfoRequest, User.GetCorpUserInfoResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetCorpUserInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpUserInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpUserInfoResponse.getDefaultInstance()));
  /**
   * Descriptor for GetCorpUserListInfo; bindService pairs it with id 18.
   */
  public static final io.grpc.MethodDescriptor<User.GetCorpUserListInfoRequest,
      User.GetCorpUserListInfoResponse> METHOD_GET_CORP_USER_LIST_INFO =
      io.grpc.MethodDescriptor.<User.GetCorpUserListInfoRequest, User.GetCorpUserListInfoResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetCorpUserListInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpUserListInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCorpUserListInfoResponse.getDefaultInstance()));
  /**
   * Descriptor for UpdateCorpBasicByAdmin; bindService pairs it with id 19.
   */
  public static final io.grpc.MethodDescriptor<User.UpdateCorpBasicByAdminRequest,
      User.UpdateCorpBasicByAdminResponse> METHOD_UPDATE_CORP_BASIC_BY_ADMIN =
      io.grpc.MethodDescriptor.<User.UpdateCorpBasicByAdminRequest, User.UpdateCorpBasicByAdminResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UpdateCorpBasicByAdmin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateCorpBasicByAdminRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateCorpBasicByAdminResponse.getDefaultInstance()));
  /**
   * Descriptor for UpdateCorpUserBasicByAdmin. Its name, message types and method id all differ
   * from UpdateCorpUserBasic (20 versus 2).
   */
  public static final io.grpc.MethodDescriptor<User.UpdateCorpUserBasicByAdminRequest,
      User.UpdateCorpUserBasicByAdminResponse> METHOD_UPDATE_CORP_USER_BASIC_BY_ADMIN =
      io.grpc.MethodDescriptor.<User.UpdateCorpUserBasicByAdminRequest, User.UpdateCorpUserBasicByAdminResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UpdateCorpUserBasicByAdmin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateCorpUserBasicByAdminRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UpdateCorpUserBasicByAdminResponse.getDefaultInstance()));
  /**
   * Descriptor for DeleteCorpUserByAdmin; bindService pairs it with id 21.
   */
  public static final io.grpc.MethodDescriptor<User.DeleteCorpUserByAdminRequest,
      User.DeleteCorpUserByAdminResponse> METHOD_DELETE_CORP_USER_BY_ADMIN =
      io.grpc.MethodDescriptor.<User.DeleteCorpUserByAdminRequest, User.DeleteCorpUserByAdminResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "DeleteCorpUserByAdmin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.DeleteCorpUserByAdminRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.DeleteCorpUserByAdminResponse.getDefaultInstance()));
  /**
   * Descriptor for AddCorpUserByAdmin; bindService pairs it with id 22.
   */
  public static final io.grpc.MethodDescriptor<User.AddCorpUserByAdminRequest,
      User.AddCorpUserByAdminResponse> METHOD_ADD_CORP_USER_BY_ADMIN =
      io.grpc.MethodDescriptor.<User.AddCorpUserByAdminRequest, User.AddCorpUserByAdminResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "AddCorpUserByAdmin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.AddCorpUserByAdminRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.AddCorpUserByAdminResponse.getDefaultInstance()));
  /**
   * Descriptor for GetTransitionalPage; bindService pairs it with id 23.
   */
  public static final io.grpc.MethodDescriptor<User.GetTransitionalPageRequest,
      User.GetTransitionalPageResponse> METHOD_GET_TRANSITIONAL_PAGE =
      io.grpc.MethodDescriptor.<User.GetTransitionalPageRequest, User.GetTransitionalPageResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetTransitionalPage"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetTransitionalPageRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetTransitionalPageResponse.getDefaultInstance()));
  /**
   * Descriptor for CheckPasswd, paired with id 24. It is a separate call from UpdateUserPasswd,
   * which uses id 0.
   */
  public static final io.grpc.MethodDescriptor<User.CheckPasswdRequest,
      User.CheckPasswdResponse> METHOD_CHECK_PASSWD =
      io.grpc.MethodDescriptor.<User.CheckPasswdRequest, User.CheckPasswdResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "CheckPasswd"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CheckPasswdRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.CheckPasswdResponse.getDefaultInstance()));
  /**
   * Descriptor for UserRegister; bindService pairs it with id 25.
   */
  public static final io.grpc.MethodDescriptor<User.UserRegisterRequest,
      User.UserRegisterResponse> METHOD_USER_REGISTER =
      io.grpc.MethodDescriptor.<User.UserRegisterRequest, User.UserRegisterResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "UserRegister"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UserRegisterRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.UserRegisterResponse.getDefaultInstance()));
  /**
   * Descriptor for GetIndustry; bindService pairs it with id 26.
   */
  public static final io.grpc.MethodDescriptor<User.GetIndustryRequest,
      User.GetIndustryResponse> METHOD_GET_INDUSTRY =
      io.grpc.MethodDescriptor.<User.GetIndustryRequest, User.GetIndustryResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetIndustry"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetIndustryRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetIndustryResponse.getDefaultInstance()));
  /**
   * Descriptor for GetProvinceCode, paired with id 27. GetProvinceCode, GetCityCode and
   * GetCountyCode are three independent unary calls, and this class enforces no order among them.
   */
  public static final io.grpc.MethodDescriptor<User.GetProvinceCodeRequest,
      User.GetProvinceCodeResponse> METHOD_GET_PROVINCE_CODE =
      io.grpc.MethodDescriptor.<User.GetProvinceCodeRequest, User.GetProvinceCodeResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetProvinceCode"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetProvinceCodeRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetProvinceCodeResponse.getDefaultInstance()));
  /**
   * Descriptor for GetCityCode; bindService pairs it with id 28.
   */
  public static final io.grpc.MethodDescriptor<User.GetCityCodeRequest,
      User.GetCityCodeResponse> METHOD_GET_CITY_CODE =
      io.grpc.MethodDescriptor.<User.GetCityCodeRequest, User.GetCityCodeResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetCityCode"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCityCodeRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCityCodeResponse.getDefaultInstance()));
  /**
   * Descriptor for GetCountyCode; bindService pairs it with id 29.
   */
  public static final io.grpc.MethodDescriptor<User.GetCountyCodeRequest,
      User.GetCountyCodeResponse> METHOD_GET_COUNTY_CODE =
      io.grpc.MethodDescriptor.<User.GetCountyCodeRequest, User.GetCountyCodeResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "GetCountyCode"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCountyCodeRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.GetCountyCodeResponse.getDefaultInstance()));
  /**
   * Descriptor for TerminalCreateCorp, the thirty-first and last, paired with id 30. It is also
   * the last entry in bindService and in getServiceDescriptor.
   */
  public static final io.grpc.MethodDescriptor<User.TerminalCreateCorpRequest,
      User.TerminalCreateCorpResponse> METHOD_TERMINAL_CREATE_CORP =
      io.grpc.MethodDescriptor.<User.TerminalCreateCorpRequest, User.TerminalCreateCorpResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.user.UserService", "TerminalCreateCorp"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.TerminalCreateCorpRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(User.TerminalCreateCorpResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UserServiceStub newStub(io.grpc.Channel channel) {
    // Each call builds a new stub on the given channel with default CallOptions. The stub holds no
    // connection of its own, so the caller still owns the channel and its shutdown.
    return new UserServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UserServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The returned stub's methods wait on the calling thread until a reply or an error arrives, so
    // calling them on a thread that must stay responsive will stall that thread.
    return new UserServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UserServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The returned stub's methods start the call and return a Guava ListenableFuture at once. The
    // reply or the failure is read from that future later.
    return new UserServiceFutureStub(channel);
  }

  /**
   * Server-side base class. Subclass it, override the calls to support and register the instance
   * with a server, which calls bindService. Every one of the thirty-one calls still has a route,
   * even if not overridden, and its default body answers with an UNIMPLEMENTED status.
   */
  public static abstract class UserServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     *更新登陆人员密码
     * </pre>
     */
    public void updateUserPasswd(User.UpdateUserPasswdRequest request,
        io.grpc.stub.StreamObserver<User.UpdateUserPasswdResponse> responseObserver) {
      // Default for UpdateUserPasswd: it closes the call through responseObserver.onError with
      // status UNIMPLEMENTED and ignores the request. An override must finish the call itself,
      // with onNext once and then onCompleted, or with onError.
      asyncUnimplementedUnaryCall(METHOD_UPDATE_USER_PASSWD, responseObserver);
    }

    /**
     * <pre>
     *更新登陆人员基本信息
     * </pre>
     */
    public void updateUserBasic(User.UpdateUserBasicRequest request,
        io.grpc.stub.StreamObserver<User.UpdateUserBasicResponse> responseObserver) {
      // Default for UpdateUserBasic, reached through MethodHandlers.invoke under id 1. An override
      // replaces this body completely; leaving it keeps the UNIMPLEMENTED reply.
      asyncUnimplementedUnaryCall(METHOD_UPDATE_USER_BASIC, responseObserver);
    }

    /**
     * <pre>
     *企业人员更新自己的信息
     * </pre>
     */
    public void updateCorpUserBasic(User.UpdateCorpUserBasicRequest request,
        io.grpc.stub.StreamObserver<User.UpdateCorpUserBasicResponse> responseObserver) {
      // Default for UpdateCorpUserBasic, dispatched under id 2. The request is already parsed when
      // it arrives here, but this body never reads it.
      asyncUnimplementedUnaryCall(METHOD_UPDATE_CORP_USER_BASIC, responseObserver);
    }

    /**
     * <pre>
     *设置登陆企业
     * </pre>
     */
    public void setLoginCorp(User.SetLoginCorpRequest request,
        io.grpc.stub.StreamObserver<User.SetLoginCorpResponse> responseObserver) {
      // Default for SetLoginCorp. The helper's UNIMPLEMENTED status description includes the full
      // method name, so a client can tell which call lacks an override.
      asyncUnimplementedUnaryCall(METHOD_SET_LOGIN_CORP, responseObserver);
    }

    public void getVerifyCode(User.GetVerifyCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetVerifyCodeResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetVerifyCode, dispatched under id 4.
      asyncUnimplementedUnaryCall(METHOD_GET_VERIFY_CODE, responseObserver);
    }

    /**
     * <pre>
     *更新access_token
     * </pre>
     */
    public void refreshToken(User.RefreshTokenRequest request,
        io.grpc.stub.StreamObserver<User.RefreshTokenResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for RefreshToken, dispatched under id 5.
      asyncUnimplementedUnaryCall(METHOD_REFRESH_TOKEN, responseObserver);
    }

    /**
     * <pre>
     *查询手机号是否存在
     * </pre>
     */
    public void checkPhone(User.CheckPhoneRequest request,
        io.grpc.stub.StreamObserver<User.CheckPhoneResponse> responseObserver) {
      // Default for CheckPhone, dispatched under id 6. It calls onError and never calls onNext, so
      // clients get no response message.
      asyncUnimplementedUnaryCall(METHOD_CHECK_PHONE, responseObserver);
    }

    /**
     * <pre>
     *查询手机号列表是否存在
     * </pre>
     */
    public void checkPhoneList(User.CheckPhoneListRequest request,
        io.grpc.stub.StreamObserver<User.CheckPhoneListResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for CheckPhoneList, dispatched under id 7.
      asyncUnimplementedUnaryCall(METHOD_CHECK_PHONE_LIST, responseObserver);
    }

    /**
     * <pre>
     *上传个人头像
     * </pre>
     */
    public void uploadAvatar(User.UploadAvatarRequest request,
        io.grpc.stub.StreamObserver<User.UploadAvatarResponse> responseObserver) {
      // Default for UploadAvatar, dispatched under id 8. The uploaded request is parsed before
      // this runs, even though it then goes unused.
      asyncUnimplementedUnaryCall(METHOD_UPLOAD_AVATAR, responseObserver);
    }

    /**
     * <pre>
     *上传企业人头像
     * </pre>
     */
    public void uploadCorpUserAvatar(User.UploadCorpUserAvatarRequest request,
        io.grpc.stub.StreamObserver<User.UploadCorpUserAvatarResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for UploadCorpUserAvatar, dispatched under id 9.
      asyncUnimplementedUnaryCall(METHOD_UPLOAD_CORP_USER_AVATAR, responseObserver);
    }

    /**
     * <pre>
     *获取用户所在企业列表
     * </pre>
     */
    public void getCorpList(User.GetCorpListRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpListResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetCorpList, dispatched under id 10.
      asyncUnimplementedUnaryCall(METHOD_GET_CORP_LIST, responseObserver);
    }

    /**
     * <pre>
     *获取企业详情信息
     * </pre>
     */
    public void getCorpDetailInfo(User.GetCorpDetailInfoRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpDetailInfoResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetCorpDetailInfo, dispatched under id 11.
      asyncUnimplementedUnaryCall(METHOD_GET_CORP_DETAIL_INFO, responseObserver);
    }

    /**
     * <pre>
     *获取全量通讯录
     * </pre>
     */
    public void getFullCorpContacts(User.GetFullCorpContactsRequest request,
        io.grpc.stub.StreamObserver<User.GetFullCorpContactsResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetFullCorpContacts, dispatched under id 12.
      asyncUnimplementedUnaryCall(METHOD_GET_FULL_CORP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     *获取增量通讯录
     * </pre>
     */
    public void getModifiedCorpContacts(User.GetModifiedCorpContactsRequest request,
        io.grpc.stub.StreamObserver<User.GetModifiedCorpContactsResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetModifiedCorpContacts, dispatched under id 13.
      asyncUnimplementedUnaryCall(METHOD_GET_MODIFIED_CORP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     *将通讯录联系人置顶
     * </pre>
     */
    public void setTopContacts(User.SetTopContactsRequest request,
        io.grpc.stub.StreamObserver<User.SetTopContactsResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for SetTopContacts, dispatched under id 14.
      asyncUnimplementedUnaryCall(METHOD_SET_TOP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     *取消通讯录联系人置顶
     * </pre>
     */
    public void cancelTopContacts(User.CancelTopContactsRequest request,
        io.grpc.stub.StreamObserver<User.CancelTopContactsResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for CancelTopContacts, dispatched under id 15.
      asyncUnimplementedUnaryCall(METHOD_CANCEL_TOP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     *获取置顶的通讯录联系人
     * </pre>
     */
    public void getTopContacts(User.GetTopContactsRequest request,
        io.grpc.stub.StreamObserver<User.GetTopContactsResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetTopContacts, dispatched under id 16.
      asyncUnimplementedUnaryCall(METHOD_GET_TOP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     *获取企业人员信息
     * </pre>
     */
    public void getCorpUserInfo(User.GetCorpUserInfoRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpUserInfoResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetCorpUserInfo, dispatched under id 17.
      asyncUnimplementedUnaryCall(METHOD_GET_CORP_USER_INFO, responseObserver);
    }

    /**
     * <pre>
     *获取企业人员列表信息
     * </pre>
     */
    public void getCorpUserListInfo(User.GetCorpUserListInfoRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpUserListInfoResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetCorpUserListInfo, dispatched under id 18.
      asyncUnimplementedUnaryCall(METHOD_GET_CORP_USER_LIST_INFO, responseObserver);
    }

    /**
     * <pre>
     *管理员更新企业的基本信息
     * </pre>
     */
    public void updateCorpBasicByAdmin(User.UpdateCorpBasicByAdminRequest request,
        io.grpc.stub.StreamObserver<User.UpdateCorpBasicByAdminResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for UpdateCorpBasicByAdmin, dispatched under id 19.
      asyncUnimplementedUnaryCall(METHOD_UPDATE_CORP_BASIC_BY_ADMIN, responseObserver);
    }

    /**
     * <pre>
     *管理员更新企业人员基本信息
     * </pre>
     */
    public void updateCorpUserBasicByAdmin(User.UpdateCorpUserBasicByAdminRequest request,
        io.grpc.stub.StreamObserver<User.UpdateCorpUserBasicByAdminResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for UpdateCorpUserBasicByAdmin, dispatched under id 20.
      asyncUnimplementedUnaryCall(METHOD_UPDATE_CORP_USER_BASIC_BY_ADMIN, responseObserver);
    }

    /**
     * <pre>
     *管理员删除企业员工
     * </pre>
     */
    public void deleteCorpUserByAdmin(User.DeleteCorpUserByAdminRequest request,
        io.grpc.stub.StreamObserver<User.DeleteCorpUserByAdminResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for DeleteCorpUserByAdmin, dispatched under id 21.
      asyncUnimplementedUnaryCall(METHOD_DELETE_CORP_USER_BY_ADMIN, responseObserver);
    }

    /**
     * <pre>
     *增加企业员工
     * </pre>
     */
    public void addCorpUserByAdmin(User.AddCorpUserByAdminRequest request,
        io.grpc.stub.StreamObserver<User.AddCorpUserByAdminResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for AddCorpUserByAdmin, dispatched under id 22.
      asyncUnimplementedUnaryCall(METHOD_ADD_CORP_USER_BY_ADMIN, responseObserver);
    }

    /**
     * <pre>
     *查询过渡页面
     * </pre>
     */
    public void getTransitionalPage(User.GetTransitionalPageRequest request,
        io.grpc.stub.StreamObserver<User.GetTransitionalPageResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetTransitionalPage, dispatched under id 23.
      asyncUnimplementedUnaryCall(METHOD_GET_TRANSITIONAL_PAGE, responseObserver);
    }

    /**
     * <pre>
     *查询密码是否存在
     * </pre>
     */
    public void checkPasswd(User.CheckPasswdRequest request,
        io.grpc.stub.StreamObserver<User.CheckPasswdResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for CheckPasswd, dispatched under id 24.
      asyncUnimplementedUnaryCall(METHOD_CHECK_PASSWD, responseObserver);
    }

    /**
     * <pre>
     *提交注册信息
     * </pre>
     */
    public void userRegister(User.UserRegisterRequest request,
        io.grpc.stub.StreamObserver<User.UserRegisterResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for UserRegister, dispatched under id 25.
      asyncUnimplementedUnaryCall(METHOD_USER_REGISTER, responseObserver);
    }

    /**
     * <pre>
     *查询行业信息
     * </pre>
     */
    public void getIndustry(User.GetIndustryRequest request,
        io.grpc.stub.StreamObserver<User.GetIndustryResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetIndustry, dispatched under id 26.
      asyncUnimplementedUnaryCall(METHOD_GET_INDUSTRY, responseObserver);
    }

    /**
     * <pre>
     *查询省份信息
     * </pre>
     */
    public void getProvinceCode(User.GetProvinceCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetProvinceCodeResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetProvinceCode, dispatched under id 27.
      asyncUnimplementedUnaryCall(METHOD_GET_PROVINCE_CODE, responseObserver);
    }

    /**
     * <pre>
     *查询城市信息
     * </pre>
     */
    public void getCityCode(User.GetCityCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetCityCodeResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetCityCode, dispatched under id 28.
      asyncUnimplementedUnaryCall(METHOD_GET_CITY_CODE, responseObserver);
    }

    /**
     * <pre>
     *查询区县信息
     * </pre>
     */
    public void getCountyCode(User.GetCountyCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetCountyCodeResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetCountyCode, dispatched under id 29.
      asyncUnimplementedUnaryCall(METHOD_GET_COUNTY_CODE, responseObserver);
    }

    /**
     * <pre>
     *终端创建企业
     * </pre>
     */
    public void terminalCreateCorp(User.TerminalCreateCorpRequest request,
        io.grpc.stub.StreamObserver<User.TerminalCreateCorpResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for TerminalCreateCorp, dispatched under id 30, the highest id
      // in use.
      asyncUnimplementedUnaryCall(METHOD_TERMINAL_CREATE_CORP, responseObserver);
    }

    /**
     * Builds the routing table a server uses, with one entry per descriptor. Each entry pairs the
     * descriptor with a unary handler that wraps a MethodHandlers holding this instance and the
     * matching METHODID. Because every handler keeps a reference to this object, incoming calls
     * reach this subclass's overrides.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // The builder starts from getServiceDescriptor, and build() checks that the added methods
      // and the descriptor's methods match one for one. A call added to one list but not the other
      // therefore fails at registration, not at call time. Each entry's descriptor and METHODID
      // must name the same call, or invoke casts the request to the wrong class.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_UPDATE_USER_PASSWD,
            asyncUnaryCall(
              new MethodHandlers<
                User.UpdateUserPasswdRequest,
                User.UpdateUserPasswdResponse>(
                  this, METHODID_UPDATE_USER_PASSWD)))
          .addMethod(
            METHOD_UPDATE_USER_BASIC,
            asyncUnaryCall(
              new MethodHandlers<
                User.UpdateUserBasicRequest,
                User.UpdateUserBasicResponse>(
                  this, METHODID_UPDATE_USER_BASIC)))
          .addMethod(
            METHOD_UPDATE_CORP_USER_BASIC,
            asyncUnaryCall(
              new MethodHandlers<
                User.UpdateCorpUserBasicRequest,
                User.UpdateCorpUserBasicResponse>(
                  this, METHODID_UPDATE_CORP_USER_BASIC)))
          .addMethod(
            METHOD_SET_LOGIN_CORP,
            asyncUnaryCall(
              new MethodHandlers<
                User.SetLoginCorpRequest,
                User.SetLoginCorpResponse>(
                  this, METHODID_SET_LOGIN_CORP)))
          .addMethod(
            METHOD_GET_VERIFY_CODE,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetVerifyCodeRequest,
                User.GetVerifyCodeResponse>(
                  this, METHODID_GET_VERIFY_CODE)))
          .addMethod(
            METHOD_REFRESH_TOKEN,
            asyncUnaryCall(
              new MethodHandlers<
                User.RefreshTokenRequest,
                User.RefreshTokenResponse>(
                  this, METHODID_REFRESH_TOKEN)))
          .addMethod(
            METHOD_CHECK_PHONE,
            asyncUnaryCall(
              new MethodHandlers<
                User.CheckPhoneRequest,
                User.CheckPhoneResponse>(
                  this, METHODID_CHECK_PHONE)))
          .addMethod(
            METHOD_CHECK_PHONE_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                User.CheckPhoneListRequest,
                User.CheckPhoneListResponse>(
                  this, METHODID_CHECK_PHONE_LIST)))
          .addMethod(
            METHOD_UPLOAD_AVATAR,
            asyncUnaryCall(
              new MethodHandlers<
                User.UploadAvatarRequest,
                User.UploadAvatarResponse>(
                  this, METHODID_UPLOAD_AVATAR)))
          .addMethod(
            METHOD_UPLOAD_CORP_USER_AVATAR,
            asyncUnaryCall(
              new MethodHandlers<
                User.UploadCorpUserAvatarRequest,
                User.UploadCorpUserAvatarResponse>(
                  this, METHODID_UPLOAD_CORP_USER_AVATAR)))
          .addMethod(
            METHOD_GET_CORP_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetCorpListRequest,
                User.GetCorpListResponse>(
                  this, METHODID_GET_CORP_LIST)))
          .addMethod(
            METHOD_GET_CORP_DETAIL_INFO,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetCorpDetailInfoRequest,
                User.GetCorpDetailInfoResponse>(
                  this, METHODID_GET_CORP_DETAIL_INFO)))
          .addMethod(
            METHOD_GET_FULL_CORP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetFullCorpContactsRequest,
                User.GetFullCorpContactsResponse>(
                  this, METHODID_GET_FULL_CORP_CONTACTS)))
          .addMethod(
            METHOD_GET_MODIFIED_CORP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetModifiedCorpContactsRequest,
                User.GetModifiedCorpContactsResponse>(
                  this, METHODID_GET_MODIFIED_CORP_CONTACTS)))
          .addMethod(
            METHOD_SET_TOP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                User.SetTopContactsRequest,
                User.SetTopContactsResponse>(
                  this, METHODID_SET_TOP_CONTACTS)))
          .addMethod(
            METHOD_CANCEL_TOP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                User.CancelTopContactsRequest,
                User.CancelTopContactsResponse>(
                  this, METHODID_CANCEL_TOP_CONTACTS)))
          .addMethod(
            METHOD_GET_TOP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetTopContactsRequest,
                User.GetTopContactsResponse>(
                  this, METHODID_GET_TOP_CONTACTS)))
          .addMethod(
            METHOD_GET_CORP_USER_INFO,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetCorpUserInfoRequest,
                User.GetCorpUserInfoResponse>(
                  this, METHODID_GET_CORP_USER_INFO)))
          .addMethod(
            METHOD_GET_CORP_USER_LIST_INFO,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetCorpUserListInfoRequest,
                User.GetCorpUserListInfoResponse>(
                  this, METHODID_GET_CORP_USER_LIST_INFO)))
          .addMethod(
            METHOD_UPDATE_CORP_BASIC_BY_ADMIN,
            asyncUnaryCall(
              new MethodHandlers<
                User.UpdateCorpBasicByAdminRequest,
                User.UpdateCorpBasicByAdminResponse>(
                  this, METHODID_UPDATE_CORP_BASIC_BY_ADMIN)))
          .addMethod(
            METHOD_UPDATE_CORP_USER_BASIC_BY_ADMIN,
            asyncUnaryCall(
              new MethodHandlers<
                User.UpdateCorpUserBasicByAdminRequest,
                User.UpdateCorpUserBasicByAdminResponse>(
                  this, METHODID_UPDATE_CORP_USER_BASIC_BY_ADMIN)))
          .addMethod(
            METHOD_DELETE_CORP_USER_BY_ADMIN,
            asyncUnaryCall(
              new MethodHandlers<
                User.DeleteCorpUserByAdminRequest,
                User.DeleteCorpUserByAdminResponse>(
                  this, METHODID_DELETE_CORP_USER_BY_ADMIN)))
          .addMethod(
            METHOD_ADD_CORP_USER_BY_ADMIN,
            asyncUnaryCall(
              new MethodHandlers<
                User.AddCorpUserByAdminRequest,
                User.AddCorpUserByAdminResponse>(
                  this, METHODID_ADD_CORP_USER_BY_ADMIN)))
          .addMethod(
            METHOD_GET_TRANSITIONAL_PAGE,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetTransitionalPageRequest,
                User.GetTransitionalPageResponse>(
                  this, METHODID_GET_TRANSITIONAL_PAGE)))
          .addMethod(
            METHOD_CHECK_PASSWD,
            asyncUnaryCall(
              new MethodHandlers<
                User.CheckPasswdRequest,
                User.CheckPasswdResponse>(
                  this, METHODID_CHECK_PASSWD)))
          .addMethod(
            METHOD_USER_REGISTER,
            asyncUnaryCall(
              new MethodHandlers<
                User.UserRegisterRequest,
                User.UserRegisterResponse>(
                  this, METHODID_USER_REGISTER)))
          .addMethod(
            METHOD_GET_INDUSTRY,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetIndustryRequest,
                User.GetIndustryResponse>(
                  this, METHODID_GET_INDUSTRY)))
          .addMethod(
            METHOD_GET_PROVINCE_CODE,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetProvinceCodeRequest,
                User.GetProvinceCodeResponse>(
                  this, METHODID_GET_PROVINCE_CODE)))
          .addMethod(
            METHOD_GET_CITY_CODE,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetCityCodeRequest,
                User.GetCityCodeResponse>(
                  this, METHODID_GET_CITY_CODE)))
          .addMethod(
            METHOD_GET_COUNTY_CODE,
            asyncUnaryCall(
              new MethodHandlers<
                User.GetCountyCodeRequest,
                User.GetCountyCodeResponse>(
                  this, METHODID_GET_COUNTY_CODE)))
          .addMethod(
            METHOD_TERMINAL_CREATE_CORP,
            asyncUnaryCall(
              new MethodHandlers<
                User.TerminalCreateCorpRequest,
                User.TerminalCreateCorpResponse>(
                  this, METHODID_TERMINAL_CREATE_CORP)))
          .build();
    }
  }

  /**
   * Asynchronous client. Each method returns at once and reports through the supplied
   * StreamObserver: onNext with the single response and then onCompleted, or onError if the call
   * fails. Copies made with AbstractStub's option methods, such as withDeadline, come from build
   * below.
   */
  public static final class UserServiceStub extends io.grpc.stub.AbstractStub<UserServiceStub> {
    /**
     * Binds the channel with default CallOptions; only newStub reaches this constructor.
     */
    private UserServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Keeps the given channel and options; build uses it to make a configured copy.
     */
    private UserServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this for each configured copy. Returning this subclass keeps the typed
     * call methods on the copy, and the original stub keeps its own options.
     */
    @java.lang.Override
    protected UserServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     *更新登陆人员密码
     * </pre>
     */
    public void updateUserPasswd(User.UpdateUserPasswdRequest request,
        io.grpc.stub.StreamObserver<User.UpdateUserPasswdResponse> responseObserver) {
      // Makes a fresh ClientCall on every invocation from the descriptor and this stub's current
      // options, so one stub can have many calls in flight. asyncUnaryCall sends the one request
      // and forwards the outcome to responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_USER_PASSWD, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *更新登陆人员基本信息
     * </pre>
     */
    public void updateUserBasic(User.UpdateUserBasicRequest request,
        io.grpc.stub.StreamObserver<User.UpdateUserBasicResponse> responseObserver) {
      // Starts an UpdateUserBasic call on this stub's channel and options and returns before any
      // reply; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_USER_BASIC, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *企业人员更新自己的信息
     * </pre>
     */
    public void updateCorpUserBasic(User.UpdateCorpUserBasicRequest request,
        io.grpc.stub.StreamObserver<User.UpdateCorpUserBasicResponse> responseObserver) {
      // Starts an UpdateCorpUserBasic call; a deadline or other option set on this stub copy
      // applies to this call only through getCallOptions.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_CORP_USER_BASIC, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *设置登陆企业
     * </pre>
     */
    public void setLoginCorp(User.SetLoginCorpRequest request,
        io.grpc.stub.StreamObserver<User.SetLoginCorpResponse> responseObserver) {
      // Starts a SetLoginCorp call and returns immediately; the response or the error status
      // reaches responseObserver later.
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_LOGIN_CORP, getCallOptions()), request, responseObserver);
    }

    public void getVerifyCode(User.GetVerifyCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetVerifyCodeResponse> responseObserver) {
      // Starts a GetVerifyCode call on a new ClientCall; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_VERIFY_CODE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *更新access_token
     * </pre>
     */
    public void refreshToken(User.RefreshTokenRequest request,
        io.grpc.stub.StreamObserver<User.RefreshTokenResponse> responseObserver) {
      // Starts a RefreshToken call; the single RefreshTokenResponse or an error reaches
      // responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_REFRESH_TOKEN, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询手机号是否存在
     * </pre>
     */
    public void checkPhone(User.CheckPhoneRequest request,
        io.grpc.stub.StreamObserver<User.CheckPhoneResponse> responseObserver) {
      // Starts a CheckPhone call and returns at once; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHECK_PHONE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询手机号列表是否存在
     * </pre>
     */
    public void checkPhoneList(User.CheckPhoneListRequest request,
        io.grpc.stub.StreamObserver<User.CheckPhoneListResponse> responseObserver) {
      // Starts a CheckPhoneList call; the one response for the whole list reaches
      // responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHECK_PHONE_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *上传个人头像
     * </pre>
     */
    public void uploadAvatar(User.UploadAvatarRequest request,
        io.grpc.stub.StreamObserver<User.UploadAvatarResponse> responseObserver) {
      // Starts an UploadAvatar call, sending the request as one message; the outcome arrives at
      // responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_AVATAR, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *上传企业人头像
     * </pre>
     */
    public void uploadCorpUserAvatar(User.UploadCorpUserAvatarRequest request,
        io.grpc.stub.StreamObserver<User.UploadCorpUserAvatarResponse> responseObserver) {
      // Starts an UploadCorpUserAvatar call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_CORP_USER_AVATAR, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取用户所在企业列表
     * </pre>
     */
    public void getCorpList(User.GetCorpListRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpListResponse> responseObserver) {
      // Starts a GetCorpList call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取企业详情信息
     * </pre>
     */
    public void getCorpDetailInfo(User.GetCorpDetailInfoRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpDetailInfoResponse> responseObserver) {
      // Starts a GetCorpDetailInfo call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_DETAIL_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取全量通讯录
     * </pre>
     */
    public void getFullCorpContacts(User.GetFullCorpContactsRequest request,
        io.grpc.stub.StreamObserver<User.GetFullCorpContactsResponse> responseObserver) {
      // Starts a GetFullCorpContacts call; the full result comes to responseObserver in a single
      // onNext.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_FULL_CORP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取增量通讯录
     * </pre>
     */
    public void getModifiedCorpContacts(User.GetModifiedCorpContactsRequest request,
        io.grpc.stub.StreamObserver<User.GetModifiedCorpContactsResponse> responseObserver) {
      // Starts a GetModifiedCorpContacts call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_MODIFIED_CORP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *将通讯录联系人置顶
     * </pre>
     */
    public void setTopContacts(User.SetTopContactsRequest request,
        io.grpc.stub.StreamObserver<User.SetTopContactsResponse> responseObserver) {
      // Starts a SetTopContacts call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_TOP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *取消通讯录联系人置顶
     * </pre>
     */
    public void cancelTopContacts(User.CancelTopContactsRequest request,
        io.grpc.stub.StreamObserver<User.CancelTopContactsResponse> responseObserver) {
      // Starts a CancelTopContacts call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_CANCEL_TOP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取置顶的通讯录联系人
     * </pre>
     */
    public void getTopContacts(User.GetTopContactsRequest request,
        io.grpc.stub.StreamObserver<User.GetTopContactsResponse> responseObserver) {
      // Starts a GetTopContacts call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_TOP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取企业人员信息
     * </pre>
     */
    public void getCorpUserInfo(User.GetCorpUserInfoRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpUserInfoResponse> responseObserver) {
      // Starts a GetCorpUserInfo call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_USER_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取企业人员列表信息
     * </pre>
     */
    public void getCorpUserListInfo(User.GetCorpUserListInfoRequest request,
        io.grpc.stub.StreamObserver<User.GetCorpUserListInfoResponse> responseObserver) {
      // Starts a GetCorpUserListInfo call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_USER_LIST_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *管理员更新企业的基本信息
     * </pre>
     */
    public void updateCorpBasicByAdmin(User.UpdateCorpBasicByAdminRequest request,
        io.grpc.stub.StreamObserver<User.UpdateCorpBasicByAdminResponse> responseObserver) {
      // Starts an UpdateCorpBasicByAdmin call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_CORP_BASIC_BY_ADMIN, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *管理员更新企业人员基本信息
     * </pre>
     */
    public void updateCorpUserBasicByAdmin(User.UpdateCorpUserBasicByAdminRequest request,
        io.grpc.stub.StreamObserver<User.UpdateCorpUserBasicByAdminResponse> responseObserver) {
      // Starts an UpdateCorpUserBasicByAdmin call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_CORP_USER_BASIC_BY_ADMIN, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *管理员删除企业员工
     * </pre>
     */
    public void deleteCorpUserByAdmin(User.DeleteCorpUserByAdminRequest request,
        io.grpc.stub.StreamObserver<User.DeleteCorpUserByAdminResponse> responseObserver) {
      // Starts a DeleteCorpUserByAdmin call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_DELETE_CORP_USER_BY_ADMIN, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *增加企业员工
     * </pre>
     */
    public void addCorpUserByAdmin(User.AddCorpUserByAdminRequest request,
        io.grpc.stub.StreamObserver<User.AddCorpUserByAdminResponse> responseObserver) {
      // Starts an AddCorpUserByAdmin call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_ADD_CORP_USER_BY_ADMIN, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询过渡页面
     * </pre>
     */
    public void getTransitionalPage(User.GetTransitionalPageRequest request,
        io.grpc.stub.StreamObserver<User.GetTransitionalPageResponse> responseObserver) {
      // Starts a GetTransitionalPage call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_TRANSITIONAL_PAGE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询密码是否存在
     * </pre>
     */
    public void checkPasswd(User.CheckPasswdRequest request,
        io.grpc.stub.StreamObserver<User.CheckPasswdResponse> responseObserver) {
      // Starts a CheckPasswd call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHECK_PASSWD, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *提交注册信息
     * </pre>
     */
    public void userRegister(User.UserRegisterRequest request,
        io.grpc.stub.StreamObserver<User.UserRegisterResponse> responseObserver) {
      // Starts a UserRegister call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_USER_REGISTER, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询行业信息
     * </pre>
     */
    public void getIndustry(User.GetIndustryRequest request,
        io.grpc.stub.StreamObserver<User.GetIndustryResponse> responseObserver) {
      // Starts a GetIndustry call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_INDUSTRY, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询省份信息
     * </pre>
     */
    public void getProvinceCode(User.GetProvinceCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetProvinceCodeResponse> responseObserver) {
      // Starts a GetProvinceCode call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_PROVINCE_CODE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询城市信息
     * </pre>
     */
    public void getCityCode(User.GetCityCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetCityCodeResponse> responseObserver) {
      // Starts a GetCityCode call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CITY_CODE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询区县信息
     * </pre>
     */
    public void getCountyCode(User.GetCountyCodeRequest request,
        io.grpc.stub.StreamObserver<User.GetCountyCodeResponse> responseObserver) {
      // Starts a GetCountyCode call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_COUNTY_CODE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *终端创建企业
     * </pre>
     */
    public void terminalCreateCorp(User.TerminalCreateCorpRequest request,
        io.grpc.stub.StreamObserver<User.TerminalCreateCorpResponse> responseObserver) {
      // Starts a TerminalCreateCorp call; the outcome arrives at responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_TERMINAL_CREATE_CORP, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client. Each method returns the response, or throws StatusRuntimeException when
   * the call ends with a non-OK status, such as UNIMPLEMENTED from a server that kept the default
   * body.
   */
  public static final class UserServiceBlockingStub extends io.grpc.stub.AbstractStub<UserServiceBlockingStub> {
    /**
     * Binds the channel with default CallOptions; only newBlockingStub reaches this constructor.
     */
    private UserServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Keeps the given channel and options; build uses it to make a configured copy.
     */
    private UserServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a blocking stub for each copy AbstractStub makes, so a deadline set with
     * withDeadline bounds each wait below.
     */
    @java.lang.Override
    protected UserServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     *更新登陆人员密码
     * </pre>
     */
    public User.UpdateUserPasswdResponse updateUserPasswd(User.UpdateUserPasswdRequest request) {
      // blockingUnaryCall creates the call, sends the request and waits on the current thread. The
      // deadline in getCallOptions is what limits that wait; with no deadline, the wait ends only
      // when the call does.
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE_USER_PASSWD, getCallOptions(), request);
    }

    /**
     * <pre>
     *更新登陆人员基本信息
     * </pre>
     */
    public User.UpdateUserBasicResponse updateUserBasic(User.UpdateUserBasicRequest request) {
      // Waits for and returns the UpdateUserBasic reply; a failed call throws rather than
      // returning null.
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE_USER_BASIC, getCallOptions(), request);
    }

    /**
     * <pre>
     *企业人员更新自己的信息
     * </pre>
     */
    public User.UpdateCorpUserBasicResponse updateCorpUserBasic(User.UpdateCorpUserBasicRequest request) {
      // Waits for and returns the UpdateCorpUserBasic reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE_CORP_USER_BASIC, getCallOptions(), request);
    }

    /**
     * <pre>
     *设置登陆企业
     * </pre>
     */
    public User.SetLoginCorpResponse setLoginCorp(User.SetLoginCorpRequest request) {
      // Waits for and returns the SetLoginCorp reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_SET_LOGIN_CORP, getCallOptions(), request);
    }

    public User.GetVerifyCodeResponse getVerifyCode(User.GetVerifyCodeRequest request) {
      // Waits for and returns the GetVerifyCode reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_VERIFY_CODE, getCallOptions(), request);
    }

    /**
     * <pre>
     *更新access_token
     * </pre>
     */
    public User.RefreshTokenResponse refreshToken(User.RefreshTokenRequest request) {
      // Waits for and returns the RefreshToken reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_REFRESH_TOKEN, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询手机号是否存在
     * </pre>
     */
    public User.CheckPhoneResponse checkPhone(User.CheckPhoneRequest request) {
      // Waits for and returns the CheckPhone reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_CHECK_PHONE, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询手机号列表是否存在
     * </pre>
     */
    public User.CheckPhoneListResponse checkPhoneList(User.CheckPhoneListRequest request) {
      // Waits for and returns the CheckPhoneList reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_CHECK_PHONE_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     *上传个人头像
     * </pre>
     */
    public User.UploadAvatarResponse uploadAvatar(User.UploadAvatarRequest request) {
      // Waits for and returns the UploadAvatar reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_UPLOAD_AVATAR, getCallOptions(), request);
    }

    /**
     * <pre>
     *上传企业人头像
     * </pre>
     */
    public User.UploadCorpUserAvatarResponse uploadCorpUserAvatar(User.UploadCorpUserAvatarRequest request) {
      // Waits for and returns the UploadCorpUserAvatar reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_UPLOAD_CORP_USER_AVATAR, getCallOptions(), request);
    }

    /**
     * <pre>
     *获取用户所在企业列表
     * </pre>
     */
    public User.GetCorpListResponse getCorpList(User.GetCorpListRequest request) {
      // Waits for and returns the GetCorpList reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CORP_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     *获取企业详情信息
     * </pre>
     */
    public User.GetCorpDetailInfoResponse getCorpDetailInfo(User.GetCorpDetailInfoRequest request) {
      // Waits for and returns the GetCorpDetailInfo reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CORP_DETAIL_INFO, getCallOptions(), request);
    }

    /**
     * <pre>
     *获取全量通讯录
     * </pre>
     */
    public User.GetFullCorpContactsResponse getFullCorpContacts(User.GetFullCorpContactsRequest request) {
      // Waits for and returns the GetFullCorpContacts reply as one message; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_FULL_CORP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     *获取增量通讯录
     * </pre>
     */
    public User.GetModifiedCorpContactsResponse getModifiedCorpContacts(User.GetModifiedCorpContactsRequest request) {
      // Waits for and returns the GetModifiedCorpContacts reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_MODIFIED_CORP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     *将通讯录联系人置顶
     * </pre>
     */
    public User.SetTopContactsResponse setTopContacts(User.SetTopContactsRequest request) {
      // Waits for and returns the SetTopContacts reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_SET_TOP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     *取消通讯录联系人置顶
     * </pre>
     */
    public User.CancelTopContactsResponse cancelTopContacts(User.CancelTopContactsRequest request) {
      // Waits for and returns the CancelTopContacts reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_CANCEL_TOP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     *获取置顶的通讯录联系人
     * </pre>
     */
    public User.GetTopContactsResponse getTopContacts(User.GetTopContactsRequest request) {
      // Waits for and returns the GetTopContacts reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_TOP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     *获取企业人员信息
     * </pre>
     */
    public User.GetCorpUserInfoResponse getCorpUserInfo(User.GetCorpUserInfoRequest request) {
      // Waits for and returns the GetCorpUserInfo reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CORP_USER_INFO, getCallOptions(), request);
    }

    /**
     * <pre>
     *获取企业人员列表信息
     * </pre>
     */
    public User.GetCorpUserListInfoResponse getCorpUserListInfo(User.GetCorpUserListInfoRequest request) {
      // Waits for and returns the GetCorpUserListInfo reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CORP_USER_LIST_INFO, getCallOptions(), request);
    }

    /**
     * <pre>
     *管理员更新企业的基本信息
     * </pre>
     */
    public User.UpdateCorpBasicByAdminResponse updateCorpBasicByAdmin(User.UpdateCorpBasicByAdminRequest request) {
      // Waits for and returns the UpdateCorpBasicByAdmin reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE_CORP_BASIC_BY_ADMIN, getCallOptions(), request);
    }

    /**
     * <pre>
     *管理员更新企业人员基本信息
     * </pre>
     */
    public User.UpdateCorpUserBasicByAdminResponse updateCorpUserBasicByAdmin(User.UpdateCorpUserBasicByAdminRequest request) {
      // Waits for and returns the UpdateCorpUserBasicByAdmin reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE_CORP_USER_BASIC_BY_ADMIN, getCallOptions(), request);
    }

    /**
     * <pre>
     *管理员删除企业员工
     * </pre>
     */
    public User.DeleteCorpUserByAdminResponse deleteCorpUserByAdmin(User.DeleteCorpUserByAdminRequest request) {
      // Waits for and returns the DeleteCorpUserByAdmin reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_DELETE_CORP_USER_BY_ADMIN, getCallOptions(), request);
    }

    /**
     * <pre>
     *增加企业员工
     * </pre>
     */
    public User.AddCorpUserByAdminResponse addCorpUserByAdmin(User.AddCorpUserByAdminRequest request) {
      // Waits for and returns the AddCorpUserByAdmin reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_ADD_CORP_USER_BY_ADMIN, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询过渡页面
     * </pre>
     */
    public User.GetTransitionalPageResponse getTransitionalPage(User.GetTransitionalPageRequest request) {
      // Waits for and returns the GetTransitionalPage reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_TRANSITIONAL_PAGE, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询密码是否存在
     * </pre>
     */
    public User.CheckPasswdResponse checkPasswd(User.CheckPasswdRequest request) {
      // Waits for and returns the CheckPasswd reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_CHECK_PASSWD, getCallOptions(), request);
    }

    /**
     * <pre>
     *提交注册信息
     * </pre>
     */
    public User.UserRegisterResponse userRegister(User.UserRegisterRequest request) {
      // Waits for and returns the UserRegister reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_USER_REGISTER, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询行业信息
     * </pre>
     */
    public User.GetIndustryResponse getIndustry(User.GetIndustryRequest request) {
      // Waits for and returns the GetIndustry reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_INDUSTRY, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询省份信息
     * </pre>
     */
    public User.GetProvinceCodeResponse getProvinceCode(User.GetProvinceCodeRequest request) {
      // Waits for and returns the GetProvinceCode reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_PROVINCE_CODE, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询城市信息
     * </pre>
     */
    public User.GetCityCodeResponse getCityCode(User.GetCityCodeRequest request) {
      // Waits for and returns the GetCityCode reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CITY_CODE, getCallOptions(), request);
    }

    /**
     * <pre>
     *查询区县信息
     * </pre>
     */
    public User.GetCountyCodeResponse getCountyCode(User.GetCountyCodeRequest request) {
      // Waits for and returns the GetCountyCode reply; a failure throws StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_COUNTY_CODE, getCallOptions(), request);
    }

    /**
     * <pre>
     *终端创建企业
     * </pre>
     */
    public User.TerminalCreateCorpResponse terminalCreateCorp(User.TerminalCreateCorpRequest request) {
      // Waits for and returns the TerminalCreateCorp reply; a failure throws
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_TERMINAL_CREATE_CORP, getCallOptions(), request);
    }
  }

  /**
   * Future-based client. Each method returns a ListenableFuture that completes with the response,
   * or fails with the call's status as a StatusRuntimeException; cancelling the future cancels the
   * call.
   */
  public static final class UserServiceFutureStub extends io.grpc.stub.AbstractStub<UserServiceFutureStub> {
    /**
     * Binds the channel with default CallOptions; only newFutureStub reaches this constructor.
     */
    private UserServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Keeps the given channel and options; build uses it to make a configured copy.
     */
    private UserServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a future stub for each copy AbstractStub makes, so options such as a deadline carry
     * over to later calls on the copy.
     */
    @java.lang.Override
    protected UserServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     *更新登陆人员密码
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UpdateUserPasswdResponse> updateUserPasswd(
        User.UpdateUserPasswdRequest request) {
      // futureUnaryCall starts the call at once and sends the request whether or not anyone later
      // reads the returned future. Blocking on get() gives the response, or throws an
      // ExecutionException that wraps the status error.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_USER_PASSWD, getCallOptions()), request);
    }

    /**
     * <pre>
     *更新登陆人员基本信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UpdateUserBasicResponse> updateUserBasic(
        User.UpdateUserBasicRequest request) {
      // Returns a future for the UpdateUserBasic reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_USER_BASIC, getCallOptions()), request);
    }

    /**
     * <pre>
     *企业人员更新自己的信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UpdateCorpUserBasicResponse> updateCorpUserBasic(
        User.UpdateCorpUserBasicRequest request) {
      // Returns a future for the UpdateCorpUserBasic reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_CORP_USER_BASIC, getCallOptions()), request);
    }

    /**
     * <pre>
     *设置登陆企业
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.SetLoginCorpResponse> setLoginCorp(
        User.SetLoginCorpRequest request) {
      // Returns a future for the SetLoginCorp reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_LOGIN_CORP, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<User.GetVerifyCodeResponse> getVerifyCode(
        User.GetVerifyCodeRequest request) {
      // Returns a future for the GetVerifyCode reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_VERIFY_CODE, getCallOptions()), request);
    }

    /**
     * <pre>
     *更新access_token
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.RefreshTokenResponse> refreshToken(
        User.RefreshTokenRequest request) {
      // Returns a future for the RefreshToken reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_REFRESH_TOKEN, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询手机号是否存在
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.CheckPhoneResponse> checkPhone(
        User.CheckPhoneRequest request) {
      // Returns a future for the CheckPhone reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHECK_PHONE, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询手机号列表是否存在
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.CheckPhoneListResponse> checkPhoneList(
        User.CheckPhoneListRequest request) {
      // Returns a future for the CheckPhoneList reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHECK_PHONE_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     *上传个人头像
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UploadAvatarResponse> uploadAvatar(
        User.UploadAvatarRequest request) {
      // Returns a future for the UploadAvatar reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_AVATAR, getCallOptions()), request);
    }

    /**
     * <pre>
     *上传企业人头像
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UploadCorpUserAvatarResponse> uploadCorpUserAvatar(
        User.UploadCorpUserAvatarRequest request) {
      // Returns a future for the UploadCorpUserAvatar reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_CORP_USER_AVATAR, getCallOptions()), request);
    }

    /**
     * <pre>
     *获取用户所在企业列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetCorpListResponse> getCorpList(
        User.GetCorpListRequest request) {
      // Returns a future for the GetCorpList reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     *获取企业详情信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetCorpDetailInfoResponse> getCorpDetailInfo(
        User.GetCorpDetailInfoRequest request) {
      // Returns a future for the GetCorpDetailInfo reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_DETAIL_INFO, getCallOptions()), request);
    }

    /**
     * <pre>
     *获取全量通讯录
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetFullCorpContactsResponse> getFullCorpContacts(
        User.GetFullCorpContactsRequest request) {
      // Returns a future for the GetFullCorpContacts reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_FULL_CORP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     *获取增量通讯录
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetModifiedCorpContactsResponse> getModifiedCorpContacts(
        User.GetModifiedCorpContactsRequest request) {
      // Returns a future for the GetModifiedCorpContacts reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_MODIFIED_CORP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     *将通讯录联系人置顶
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.SetTopContactsResponse> setTopContacts(
        User.SetTopContactsRequest request) {
      // Returns a future for the SetTopContacts reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_TOP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     *取消通讯录联系人置顶
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.CancelTopContactsResponse> cancelTopContacts(
        User.CancelTopContactsRequest request) {
      // Returns a future for the CancelTopContacts reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_CANCEL_TOP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     *获取置顶的通讯录联系人
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetTopContactsResponse> getTopContacts(
        User.GetTopContactsRequest request) {
      // Returns a future for the GetTopContacts reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_TOP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     *获取企业人员信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetCorpUserInfoResponse> getCorpUserInfo(
        User.GetCorpUserInfoRequest request) {
      // Returns a future for the GetCorpUserInfo reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_USER_INFO, getCallOptions()), request);
    }

    /**
     * <pre>
     *获取企业人员列表信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetCorpUserListInfoResponse> getCorpUserListInfo(
        User.GetCorpUserListInfoRequest request) {
      // Returns a future for the GetCorpUserListInfo reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_USER_LIST_INFO, getCallOptions()), request);
    }

    /**
     * <pre>
     *管理员更新企业的基本信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UpdateCorpBasicByAdminResponse> updateCorpBasicByAdmin(
        User.UpdateCorpBasicByAdminRequest request) {
      // Returns a future for the UpdateCorpBasicByAdmin reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_CORP_BASIC_BY_ADMIN, getCallOptions()), request);
    }

    /**
     * <pre>
     *管理员更新企业人员基本信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UpdateCorpUserBasicByAdminResponse> updateCorpUserBasicByAdmin(
        User.UpdateCorpUserBasicByAdminRequest request) {
      // Returns a future for the UpdateCorpUserBasicByAdmin reply; the call is already under way
      // when this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_CORP_USER_BASIC_BY_ADMIN, getCallOptions()), request);
    }

    /**
     * <pre>
     *管理员删除企业员工
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.DeleteCorpUserByAdminResponse> deleteCorpUserByAdmin(
        User.DeleteCorpUserByAdminRequest request) {
      // Returns a future for the DeleteCorpUserByAdmin reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_DELETE_CORP_USER_BY_ADMIN, getCallOptions()), request);
    }

    /**
     * <pre>
     *增加企业员工
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.AddCorpUserByAdminResponse> addCorpUserByAdmin(
        User.AddCorpUserByAdminRequest request) {
      // Returns a future for the AddCorpUserByAdmin reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_ADD_CORP_USER_BY_ADMIN, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询过渡页面
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetTransitionalPageResponse> getTransitionalPage(
        User.GetTransitionalPageRequest request) {
      // Returns a future for the GetTransitionalPage reply; the call is already under way when
      // this returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_TRANSITIONAL_PAGE, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询密码是否存在
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.CheckPasswdResponse> checkPasswd(
        User.CheckPasswdRequest request) {
      // Returns a future for the CheckPasswd reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHECK_PASSWD, getCallOptions()), request);
    }

    /**
     * <pre>
     *提交注册信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.UserRegisterResponse> userRegister(
        User.UserRegisterRequest request) {
      // Returns a future for the UserRegister reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_USER_REGISTER, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询行业信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetIndustryResponse> getIndustry(
        User.GetIndustryRequest request) {
      // Returns a future for the GetIndustry reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_INDUSTRY, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询省份信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetProvinceCodeResponse> getProvinceCode(
        User.GetProvinceCodeRequest request) {
      // Returns a future for the GetProvinceCode reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_PROVINCE_CODE, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询城市信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetCityCodeResponse> getCityCode(
        User.GetCityCodeRequest request) {
      // Returns a future for the GetCityCode reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CITY_CODE, getCallOptions()), request);
    }

    /**
     * <pre>
     *查询区县信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.GetCountyCodeResponse> getCountyCode(
        User.GetCountyCodeRequest request) {
      // Returns a future for the GetCountyCode reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_COUNTY_CODE, getCallOptions()), request);
    }

    /**
     * <pre>
     *终端创建企业
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<User.TerminalCreateCorpResponse> terminalCreateCorp(
        User.TerminalCreateCorpRequest request) {
      // Returns a future for the TerminalCreateCorp reply; the call is already under way when this
      // returns.
      return futureUnaryCall(
          getChannel().newCall(METHOD_TERMINAL_CREATE_CORP, getCallOptions()), request);
    }
  }

  /**
   * Dense ids from 0 to 30 that MethodHandlers.invoke switches on, one per call. Each value must
   * be unique and must match the descriptor it is paired with in bindService. They are
   * compile-time constants, which is what lets them serve as case labels.
   */
  private static final int METHODID_UPDATE_USER_PASSWD = 0;
  private static final int METHODID_UPDATE_USER_BASIC = 1;
  private static final int METHODID_UPDATE_CORP_USER_BASIC = 2;
  private static final int METHODID_SET_LOGIN_CORP = 3;
  /**
   * GetVerifyCode takes id 4, between SetLoginCorp and RefreshToken, in the same position as its
   * descriptor.
   */
  private static final int METHODID_GET_VERIFY_CODE = 4;
  private static final int METHODID_REFRESH_TOKEN = 5;
  private static final int METHODID_CHECK_PHONE = 6;
  private static final int METHODID_CHECK_PHONE_LIST = 7;
  private static final int METHODID_UPLOAD_AVATAR = 8;
  private static final int METHODID_UPLOAD_CORP_USER_AVATAR = 9;
  private static final int METHODID_GET_CORP_LIST = 10;
  private static final int METHODID_GET_CORP_DETAIL_INFO = 11;
  private static final int METHODID_GET_FULL_CORP_CONTACTS = 12;
  private static final int METHODID_GET_MODIFIED_CORP_CONTACTS = 13;
  private static final int METHODID_SET_TOP_CONTACTS = 14;
  private static final int METHODID_CANCEL_TOP_CONTACTS = 15;
  private static final int METHODID_GET_TOP_CONTACTS = 16;
  private static final int METHODID_GET_CORP_USER_INFO = 17;
  private static final int METHODID_GET_CORP_USER_LIST_INFO = 18;
  private static final int METHODID_UPDATE_CORP_BASIC_BY_ADMIN = 19;
  private static final int METHODID_UPDATE_CORP_USER_BASIC_BY_ADMIN = 20;
  private static final int METHODID_DELETE_CORP_USER_BY_ADMIN = 21;
  private static final int METHODID_ADD_CORP_USER_BY_ADMIN = 22;
  private static final int METHODID_GET_TRANSITIONAL_PAGE = 23;
  private static final int METHODID_CHECK_PASSWD = 24;
  private static final int METHODID_USER_REGISTER = 25;
  private static final int METHODID_GET_INDUSTRY = 26;
  private static final int METHODID_GET_PROVINCE_CODE = 27;
  private static final int METHODID_GET_CITY_CODE = 28;
  private static final int METHODID_GET_COUNTY_CODE = 29;
  /**
   * The highest id in use; a new call would take 31 and need its own case in invoke.
   */
  private static final int METHODID_TERMINAL_CREATE_CORP = 30;

  /**
   * One adapter class serves every call: bindService makes one instance per call with a fixed
   * methodId. UnaryMethod and ServerStreamingMethod share the invoke(request, observer) signature,
   * and ClientStreamingMethod and BidiStreamingMethod share invoke(observer), so two methods
   * satisfy all four interfaces.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Receives every dispatched call; set once at construction and shared by all thirty-one
     * handlers that one bindService call creates.
     */
    private final UserServiceImplBase serviceImpl;
    /**
     * Chooses the case in invoke; it holds one of the METHODID constants.
     */
    private final int methodId;

    /**
     * The id is stored unchecked. An id with no case shows up only when a call arrives, as the
     * AssertionError in invoke.
     */
    public MethodHandlers(UserServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. The server has already parsed the request with the descriptor's
     * marshaller, so the unchecked casts hold as long as bindService paired each id with the right
     * descriptor.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a call to "outer.user.UserService/CheckPhone" reaches the handler built with
      // id 6, so this switch takes the METHODID_CHECK_PHONE case and calls serviceImpl.checkPhone
      // with the cast request and observer.
      switch (methodId) {
        case METHODID_UPDATE_USER_PASSWD:
          serviceImpl.updateUserPasswd((User.UpdateUserPasswdRequest) request,
              (io.grpc.stub.StreamObserver<User.UpdateUserPasswdResponse>) responseObserver);
          // Each case breaks right after delegating. The implementation finishes the call through
          // responseObserver, and this method returns nothing.
          break;
        case METHODID_UPDATE_USER_BASIC:
          serviceImpl.updateUserBasic((User.UpdateUserBasicRequest) request,
              (io.grpc.stub.StreamObserver<User.UpdateUserBasicResponse>) responseObserver);
          break;
        case METHODID_UPDATE_CORP_USER_BASIC:
          serviceImpl.updateCorpUserBasic((User.UpdateCorpUserBasicRequest) request,
              (io.grpc.stub.StreamObserver<User.UpdateCorpUserBasicResponse>) responseObserver);
          break;
        case METHODID_SET_LOGIN_CORP:
          serviceImpl.setLoginCorp((User.SetLoginCorpRequest) request,
              (io.grpc.stub.StreamObserver<User.SetLoginCorpResponse>) responseObserver);
          break;
        case METHODID_GET_VERIFY_CODE:
          serviceImpl.getVerifyCode((User.GetVerifyCodeRequest) request,
              (io.grpc.stub.StreamObserver<User.GetVerifyCodeResponse>) responseObserver);
          break;
        case METHODID_REFRESH_TOKEN:
          serviceImpl.refreshToken((User.RefreshTokenRequest) request,
              (io.grpc.stub.StreamObserver<User.RefreshTokenResponse>) responseObserver);
          break;
        case METHODID_CHECK_PHONE:
          serviceImpl.checkPhone((User.CheckPhoneRequest) request,
              (io.grpc.stub.StreamObserver<User.CheckPhoneResponse>) responseObserver);
          break;
        case METHODID_CHECK_PHONE_LIST:
          serviceImpl.checkPhoneList((User.CheckPhoneListRequest) request,
              (io.grpc.stub.StreamObserver<User.CheckPhoneListResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_AVATAR:
          serviceImpl.uploadAvatar((User.UploadAvatarRequest) request,
              (io.grpc.stub.StreamObserver<User.UploadAvatarResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_CORP_USER_AVATAR:
          serviceImpl.uploadCorpUserAvatar((User.UploadCorpUserAvatarRequest) request,
              (io.grpc.stub.StreamObserver<User.UploadCorpUserAvatarResponse>) responseObserver);
          break;
        case METHODID_GET_CORP_LIST:
          serviceImpl.getCorpList((User.GetCorpListRequest) request,
              (io.grpc.stub.StreamObserver<User.GetCorpListResponse>) responseObserver);
          break;
        case METHODID_GET_CORP_DETAIL_INFO:
          serviceImpl.getCorpDetailInfo((User.GetCorpDetailInfoRequest) request,
              (io.grpc.stub.StreamObserver<User.GetCorpDetailInfoResponse>) responseObserver);
          break;
        case METHODID_GET_FULL_CORP_CONTACTS:
          serviceImpl.getFullCorpContacts((User.GetFullCorpContactsRequest) request,
              (io.grpc.stub.StreamObserver<User.GetFullCorpContactsResponse>) responseObserver);
          break;
        case METHODID_GET_MODIFIED_CORP_CONTACTS:
          serviceImpl.getModifiedCorpContacts((User.GetModifiedCorpContactsRequest) request,
              (io.grpc.stub.StreamObserver<User.GetModifiedCorpContactsResponse>) responseObserver);
          break;
        case METHODID_SET_TOP_CONTACTS:
          serviceImpl.setTopContacts((User.SetTopContactsRequest) request,
              (io.grpc.stub.StreamObserver<User.SetTopContactsResponse>) responseObserver);
          break;
        case METHODID_CANCEL_TOP_CONTACTS:
          serviceImpl.cancelTopContacts((User.CancelTopContactsRequest) request,
              (io.grpc.stub.StreamObserver<User.CancelTopContactsResponse>) responseObserver);
          break;
        case METHODID_GET_TOP_CONTACTS:
          serviceImpl.getTopContacts((User.GetTopContactsRequest) request,
              (io.grpc.stub.StreamObserver<User.GetTopContactsResponse>) responseObserver);
          break;
        case METHODID_GET_CORP_USER_INFO:
          serviceImpl.getCorpUserInfo((User.GetCorpUserInfoRequest) request,
              (io.grpc.stub.StreamObserver<User.GetCorpUserInfoResponse>) responseObserver);
          break;
        case METHODID_GET_CORP_USER_LIST_INFO:
          serviceImpl.getCorpUserListInfo((User.GetCorpUserListInfoRequest) request,
              (io.grpc.stub.StreamObserver<User.GetCorpUserListInfoResponse>) responseObserver);
          break;
        case METHODID_UPDATE_CORP_BASIC_BY_ADMIN:
          serviceImpl.updateCorpBasicByAdmin((User.UpdateCorpBasicByAdminRequest) request,
              (io.grpc.stub.StreamObserver<User.UpdateCorpBasicByAdminResponse>) responseObserver);
          break;
        case METHODID_UPDATE_CORP_USER_BASIC_BY_ADMIN:
          serviceImpl.updateCorpUserBasicByAdmin((User.UpdateCorpUserBasicByAdminRequest) request,
              (io.grpc.stub.StreamObserver<User.UpdateCorpUserBasicByAdminResponse>) responseObserver);
          break;
        case METHODID_DELETE_CORP_USER_BY_ADMIN:
          serviceImpl.deleteCorpUserByAdmin((User.DeleteCorpUserByAdminRequest) request,
              (io.grpc.stub.StreamObserver<User.DeleteCorpUserByAdminResponse>) responseObserver);
          break;
        case METHODID_ADD_CORP_USER_BY_ADMIN:
          serviceImpl.addCorpUserByAdmin((User.AddCorpUserByAdminRequest) request,
              (io.grpc.stub.StreamObserver<User.AddCorpUserByAdminResponse>) responseObserver);
          break;
        case METHODID_GET_TRANSITIONAL_PAGE:
          serviceImpl.getTransitionalPage((User.GetTransitionalPageRequest) request,
              (io.grpc.stub.StreamObserver<User.GetTransitionalPageResponse>) responseObserver);
          break;
        case METHODID_CHECK_PASSWD:
          serviceImpl.checkPasswd((User.CheckPasswdRequest) request,
              (io.grpc.stub.StreamObserver<User.CheckPasswdResponse>) responseObserver);
          break;
        case METHODID_USER_REGISTER:
          serviceImpl.userRegister((User.UserRegisterRequest) request,
              (io.grpc.stub.StreamObserver<User.UserRegisterResponse>) responseObserver);
          break;
        case METHODID_GET_INDUSTRY:
          serviceImpl.getIndustry((User.GetIndustryRequest) request,
              (io.grpc.stub.StreamObserver<User.GetIndustryResponse>) responseObserver);
          break;
        case METHODID_GET_PROVINCE_CODE:
          serviceImpl.getProvinceCode((User.GetProvinceCodeRequest) request,
              (io.grpc.stub.StreamObserver<User.GetProvinceCodeResponse>) responseObserver);
          break;
        case METHODID_GET_CITY_CODE:
          serviceImpl.getCityCode((User.GetCityCodeRequest) request,
              (io.grpc.stub.StreamObserver<User.GetCityCodeResponse>) responseObserver);
          break;
        case METHODID_GET_COUNTY_CODE:
          serviceImpl.getCountyCode((User.GetCountyCodeRequest) request,
              (io.grpc.stub.StreamObserver<User.GetCountyCodeResponse>) responseObserver);
          break;
        case METHODID_TERMINAL_CREATE_CORP:
          serviceImpl.terminalCreateCorp((User.TerminalCreateCorpRequest) request,
              (io.grpc.stub.StreamObserver<User.TerminalCreateCorpResponse>) responseObserver);
          break;
        default:
          // Reached only for an id with no case. Every id used in bindService has a case, so
          // landing here means the wiring does not match, not that a client sent bad input.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client-streaming and bidirectional interfaces.
     * bindService wraps every handler with asyncUnaryCall only, so no registration made in this
     * class reaches it.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There are no case labels because no call in this service streams, so every id falls
      // through to default.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds a new descriptor on every call from SERVICE_NAME and all thirty-one method descriptors.
   * The ServiceDescriptor constructor checks that each method's service part equals SERVICE_NAME
   * and that no full name repeats, and throws IllegalArgumentException otherwise.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Routing goes by full method name, so the order of this list has no effect on which handler a
    // call reaches.
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_UPDATE_USER_PASSWD,
        METHOD_UPDATE_USER_BASIC,
        METHOD_UPDATE_CORP_USER_BASIC,
        METHOD_SET_LOGIN_CORP,
        METHOD_GET_VERIFY_CODE,
        METHOD_REFRESH_TOKEN,
        METHOD_CHECK_PHONE,
        METHOD_CHECK_PHONE_LIST,
        METHOD_UPLOAD_AVATAR,
        METHOD_UPLOAD_CORP_USER_AVATAR,
        METHOD_GET_CORP_LIST,
        METHOD_GET_CORP_DETAIL_INFO,
        METHOD_GET_FULL_CORP_CONTACTS,
        METHOD_GET_MODIFIED_CORP_CONTACTS,
        METHOD_SET_TOP_CONTACTS,
        METHOD_CANCEL_TOP_CONTACTS,
        METHOD_GET_TOP_CONTACTS,
        METHOD_GET_CORP_USER_INFO,
        METHOD_GET_CORP_USER_LIST_INFO,
        METHOD_UPDATE_CORP_BASIC_BY_ADMIN,
        METHOD_UPDATE_CORP_USER_BASIC_BY_ADMIN,
        METHOD_DELETE_CORP_USER_BY_ADMIN,
        METHOD_ADD_CORP_USER_BY_ADMIN,
        METHOD_GET_TRANSITIONAL_PAGE,
        METHOD_CHECK_PASSWD,
        METHOD_USER_REGISTER,
        METHOD_GET_INDUSTRY,
        METHOD_GET_PROVINCE_CODE,
        METHOD_GET_CITY_CODE,
        METHOD_GET_COUNTY_CODE,
        METHOD_TERMINAL_CREATE_CORP);
  }
}
