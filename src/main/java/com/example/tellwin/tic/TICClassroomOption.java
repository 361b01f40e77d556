package com.example.tellwin.tic;

import com.tencent.teduboard.TEduBoardController;

/**
 * What joinClassroom needs: the room and the whiteboard's callback and settings.
 */
public class TICClassroomOption {
    public int classId;
    public TEduBoardController.TEduBoardCallback boardCallback;
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}
