package com.valratra.n18file.chatbox;

import com.valratra.n18file.preview.model.PreviewDataModel;

public interface ChatDataInterface {
    void openChatlist(PreviewDataModel chatData); // for open chat activity
    void uploadNewFragment(PreviewDataModel uploadData); //for open upload fragment
}
