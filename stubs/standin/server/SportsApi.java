/*
 * Stand-in for the IM server's sports service ("selrilin-sports"), which cannot be had. It keeps
 * in memory, per corporation, each member's steps and distance as last reported (getSportsInfo),
 * their goal settings (setStepsGoal) and the likes and despises members give each other on the
 * ranking (vote, cancelVote). The ranking orders members by steps, most first (equal steps by
 * user id); getSportsInfo answers the caller's rank, the first member, the average steps and the
 * caller's distance; getCurrentRank and getSpecifiedRank answer the ranking with the caller's own
 * entry, votes received and votes given.
 */
package standin.server;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.outer.Sports;
import com.cmcc.selrilin.proto.outer.SportsServiceGrpc;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SportsApi extends SportsServiceGrpc.SportsServiceImplBase {
    private static final class Member {
        long userId;
        int steps;
        float mils;
        Sports.UserConfigInfo config;
        final Map<Long, Sports.EVoteType> votesReceived = new LinkedHashMap<>();
    }

    private final Map<Long, Map<Long, Member>> corps = new LinkedHashMap<>();

    private Member member(long corpId, long userId) {
        Map<Long, Member> c = corps.get(corpId);
        if (c == null) {
            c = new LinkedHashMap<>();
            corps.put(corpId, c);
        }
        Member m = c.get(userId);
        if (m == null) {
            m = new Member();
            m.userId = userId;
            c.put(userId, m);
        }
        return m;
    }

    /** A member's steps as reported by their own phone (the test's other members). */
    public synchronized void report(long corpId, long userId, int steps) {
        member(corpId, userId).steps = steps;
    }

    /** The goal settings the member last set, or null. */
    public synchronized Sports.UserConfigInfo config(long corpId, long userId) {
        return member(corpId, userId).config;
    }

    private List<Member> ranking(long corpId) {
        List<Member> list = new ArrayList<>(corps.containsKey(corpId) ? corps.get(corpId).values() : new ArrayList<Member>());
        Collections.sort(list, new Comparator<Member>() {
            @Override
            public int compare(Member a, Member b) {
                return a.steps != b.steps ? Integer.compare(b.steps, a.steps) : Long.compare(a.userId, b.userId);
            }
        });
        return list;
    }

    private Sports.StepsRankInfo info(Member m, int rank) {
        int like = 0;
        for (Sports.EVoteType t : m.votesReceived.values()) {
            like += t == Sports.EVoteType.LIKE ? 1 : 0;
        }
        return Sports.StepsRankInfo.newBuilder().setUserId(m.userId).setSteps(m.steps).setRank(rank)
                .setLike(like).setDespise(m.votesReceived.size() - like).build();
    }

    private synchronized Sports.GetCurrentRankResponse rank(long corpId, long userId) {
        Sports.GetCurrentRankResponse.Builder b = Sports.GetCurrentRankResponse.newBuilder().setRet(EErrorCode.OK);
        Member self = member(corpId, userId);
        List<Member> ranking = ranking(corpId);
        Sports.PersonalStepsRankInfo.Builder own = Sports.PersonalStepsRankInfo.newBuilder();
        for (int i = 0; i < ranking.size(); i++) {
            Member m = ranking.get(i);
            b.addStepsRankInfos(info(m, i + 1));
            if (m == self) {
                own.setStepsRankInfo(info(m, i + 1));
            }
            Sports.EVoteType given = m.votesReceived.get(userId);
            if (given == Sports.EVoteType.LIKE) {
                own.addLikeUsers(m.userId);
            } else if (given == Sports.EVoteType.DESPISE) {
                own.addDespiseUsers(m.userId);
            }
        }
        return b.setSelfRankInfo(own.build()).build();
    }

    @Override
    public synchronized void setStepsGoal(Sports.SetStepsGoalRequest request, StreamObserver<Sports.SetStepsGoalResponse> observer) {
        member(request.getCorpId(), request.getUserId()).config = request.getUserConfigInfo();
        reply(observer, Sports.SetStepsGoalResponse.newBuilder().setRet(EErrorCode.OK).build());
    }

    @Override
    public synchronized void getSportsInfo(Sports.GetSportsInfoRequest request, StreamObserver<Sports.GetSportsInfoResponse> observer) {
        Member self = member(request.getCorpId(), request.getUserId());
        self.steps = request.getSteps();
        self.mils = request.getMils();
        List<Member> ranking = ranking(request.getCorpId());
        int sum = 0;
        for (Member m : ranking) {
            sum += m.steps;
        }
        Sports.GetSportsInfoResponse.Builder b = Sports.GetSportsInfoResponse.newBuilder().setRet(EErrorCode.OK)
                .setRank(ranking.indexOf(self) + 1).setTopUserId(ranking.get(0).userId)
                .setAverageSteps(sum / ranking.size()).setToalMils(self.mils);
        if (self.config != null) {
            b.setUserConfigInfo(self.config);
        }
        reply(observer, b.build());
    }

    @Override
    public void getCurrentRank(Sports.GetCurrentRankRequest request, StreamObserver<Sports.GetCurrentRankResponse> observer) {
        reply(observer, rank(request.getCorpId(), request.getUserId()));
    }

    @Override
    public void getSpecifiedRank(Sports.GetSpecifiedRankRequest request, StreamObserver<Sports.GetSpecifiedRankResponse> observer) {
        Sports.GetCurrentRankResponse r = rank(request.getCorpId(), request.getUserId());
        reply(observer, Sports.GetSpecifiedRankResponse.newBuilder().setRet(EErrorCode.OK)
                .setSelfRankInfo(r.getSelfRankInfo()).addAllStepsRankInfos(r.getStepsRankInfosList()).build());
    }

    @Override
    public synchronized void vote(Sports.VoteRequest request, StreamObserver<Sports.VoteResponse> observer) {
        member(request.getCorpId(), request.getVotedUserId()).votesReceived.put(request.getUserId(), request.getType());
        reply(observer, Sports.VoteResponse.newBuilder().setRet(EErrorCode.OK).build());
    }

    @Override
    public synchronized void cancelVote(Sports.CancelVoteRequest request, StreamObserver<Sports.CancelVoteResponse> observer) {
        Sports.EVoteType removed = member(request.getCorpId(), request.getVotedUserId()).votesReceived.remove(request.getUserId());
        reply(observer, Sports.CancelVoteResponse.newBuilder().setRet(removed == null ? EErrorCode.FAILED_ACCESS_RESOURCE : EErrorCode.OK).build());
    }

    private static <T> void reply(StreamObserver<T> observer, T value) {
        observer.onNext(value);
        observer.onCompleted();
    }
}
