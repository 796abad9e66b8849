/*
 * Stand-in for the IM server's conference assistant service (selrilin-confassistant), which cannot
 * be had; ImServer serves it beside its own services. It keeps the meeting notices in memory: a
 * created one (topic, a time still to come and at least one participant, else PARAMS_ERROR) gets
 * an id and all its participants unconfirmed; a participant confirms or asks leave, which moves him
 * between the lists (others get USER_NOT_EXIST, an unknown id CONF_NOT_EXIST); the list gives a
 * user the notices of his corporation he creates or takes part in, latest meeting first, each
 * unread until he has looked at it.
 */
package standin.server;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.outer.Confassistant;
import com.cmcc.selrilin.proto.outer.ConfassistantServiceGrpc;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfassistantService extends ConfassistantServiceGrpc.ConfassistantServiceImplBase {
    private final Map<Long, Confassistant.Conference> confs = new LinkedHashMap<>();
    private final Set<String> read = new HashSet<>();
    private long nextId = 501;

    @Override
    public synchronized void createConference(Confassistant.CreateConferenceRequest request, StreamObserver<Confassistant.CreateConferenceResponse> observer) {
        Confassistant.Conference c = request.getConference();
        EErrorCode ret = EErrorCode.OK;
        if (c.getTopic().trim().isEmpty() || c.getParticipantsUserIdCount() == 0 || c.getTime() <= System.currentTimeMillis()) {
            ret = EErrorCode.CONFASSISTANT_PARAMS_ERROR;
        } else {
            long id = nextId++;
            confs.put(id, c.toBuilder().setConfId(id).setCorpId(request.getCorpId()).setCreateUserId(request.getUserId())
                    .addAllUnconfirmUserId(new ArrayList<>(new java.util.LinkedHashSet<>(c.getParticipantsUserIdList()))).build());
            read.add(id + "/" + request.getUserId());
        }
        reply(observer, Confassistant.CreateConferenceResponse.newBuilder().setRet(ret).build());
    }

    @Override
    public synchronized void getConferenceList(Confassistant.GetConferenceListRequest request, StreamObserver<Confassistant.GetConferenceListResponse> observer) {
        List<Confassistant.Conference> mine = new ArrayList<>();
        for (Confassistant.Conference c : confs.values()) {
            if (c.getCorpId() == request.getCorpId()
                    && (c.getCreateUserId() == request.getUserId() || c.getParticipantsUserIdList().contains(request.getUserId()))) {
                mine.add(c);
            }
        }
        Collections.sort(mine, new Comparator<Confassistant.Conference>() {
            @Override
            public int compare(Confassistant.Conference a, Confassistant.Conference b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        Confassistant.GetConferenceListResponse.Builder b = Confassistant.GetConferenceListResponse.newBuilder().setRet(EErrorCode.OK);
        for (Confassistant.Conference c : mine) {
            b.addCrewInConferenceList(Confassistant.CrewInConference.newBuilder().setConference(c)
                    .setReadState(read.contains(c.getConfId() + "/" + request.getUserId()) ? 1 : 0));
        }
        reply(observer, b.build());
    }

    @Override
    public synchronized void getConferenceInfo(Confassistant.GetConferenceInfoRequest request, StreamObserver<Confassistant.GetConferenceInfoResponse> observer) {
        Confassistant.Conference c = confs.get(request.getConfId());
        Confassistant.GetConferenceInfoResponse.Builder b = Confassistant.GetConferenceInfoResponse.newBuilder();
        if (c == null) {
            b.setRet(EErrorCode.CONFASSISTANT_CONF_NOT_EXIST);
        } else {
            read.add(c.getConfId() + "/" + request.getUserId());
            b.setRet(EErrorCode.OK).setConference(c);
        }
        reply(observer, b.build());
    }

    @Override
    public void confirmConference(Confassistant.ConfirmConferenceRequest request, StreamObserver<Confassistant.ConfirmConferenceResponse> observer) {
        reply(observer, Confassistant.ConfirmConferenceResponse.newBuilder().setRet(answer(request.getConfId(), request.getUserId(), true)).build());
    }

    @Override
    public void absentConference(Confassistant.AbsentConferenceRequest request, StreamObserver<Confassistant.AbsentConferenceResponse> observer) {
        reply(observer, Confassistant.AbsentConferenceResponse.newBuilder().setRet(answer(request.getConfId(), request.getUserId(), false)).build());
    }

    /** Moves the participant to the confirmed or the absent list. */
    private synchronized EErrorCode answer(long confId, long userId, boolean confirm) {
        Confassistant.Conference c = confs.get(confId);
        if (c == null) {
            return EErrorCode.CONFASSISTANT_CONF_NOT_EXIST;
        }
        if (!c.getParticipantsUserIdList().contains(userId)) {
            return EErrorCode.CONFASSISTANT_USER_NOT_EXIST;
        }
        List<Long> confirmed = without(c.getConfirmUserIdList(), userId);
        List<Long> absent = without(c.getAbsentUserIdList(), userId);
        (confirm ? confirmed : absent).add(userId);
        confs.put(confId, c.toBuilder().clearConfirmUserId().addAllConfirmUserId(confirmed).clearAbsentUserId().addAllAbsentUserId(absent)
                .clearUnconfirmUserId().addAllUnconfirmUserId(without(c.getUnconfirmUserIdList(), userId)).build());
        return EErrorCode.OK;
    }

    private static List<Long> without(List<Long> ids, long id) {
        List<Long> out = new ArrayList<>(ids);
        out.remove(Long.valueOf(id));
        return out;
    }

    private static <T> void reply(StreamObserver<T> observer, T value) {
        observer.onNext(value);
        observer.onCompleted();
    }
}
