/*
 * Supplies the fragment's DiffUtil pass with the old and new conference-assistant lists and the
 * rules for matching their entries.
 */
package com.evrerel.ercs.biz.conferencenotice.adapter;

import com.cmcc.selrilin.proto.outer.Confassistant;
import com.evrerel.ercs.tech.view.recyclerview.DiffCallBack;

import java.util.List;

public class ConfAssistantDiffCallBack extends DiffCallBack<Confassistant.CrewInConference> {
    private List<Confassistant.CrewInConference> newData;
    private List<Confassistant.CrewInConference> oldData;

    public ConfAssistantDiffCallBack(List<Confassistant.CrewInConference> newData, List<Confassistant.CrewInConference> oldData) {
        this.newData = newData;
        this.oldData = oldData;
    }

    @Override
    public boolean compareItemTheSame(Confassistant.CrewInConference oldData, Confassistant.CrewInConference newData) {

        // Entries match only when both conference id and read state agree, so toggling the read
        // state turns an entry into a different item rather than the same item updated.
        return oldData.getConference().getConfId() == newData.getConference().getConfId() && oldData.getReadState() == newData.getReadState();
    }

    @Override
    public boolean compareContent(Confassistant.CrewInConference oldData, Confassistant.CrewInConference newData) {
        // Returns false for every pair, so no matched entry is ever treated as unchanged.
        return false;
    }

    @Override
    public List getNewData() {
        return newData;
    }

    @Override
    public List getOldData() {
        return oldData;
    }
}
