/*
 * Stand-in for the Tencent interactive whiteboard (com.tencent.teduboard.TEduBoardController),
 * whose renderer cannot run here. It draws nothing and keeps no strokes: it keeps the board state
 * the tools set (tool type, brush colour and width, text style, colour and size, draw switch,
 * board ratio, the boards list with the current board, each board's background colour and image,
 * undo and redo of those background changes) so that it can be read back, and tells its callbacks
 * on the main thread. Its render view is a plain View showing the current background colour.
 */
package com.tencent.teduboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Board state lives in plain fields and in a list of Board objects indexed by mCurrent; current()
 * makes one fresh board whenever that list is empty, as uninit leaves it. setBackgroundColor,
 * setBackgroundImage and clear(true) go through change(), which pushes a snapshot of the board
 * onto the undo stack and empties redo; undo and redo pop a Step, push a new snapshot of that
 * board onto the other stack, then restore it. Events are posted and reach the callbacks
 * registered when they run, and uninit drops all callbacks. Board ids keep counting across reset
 * and uninit.
 */
public class TEduBoardController {

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        public TEduBoardColor(int argb) {
            this((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, (argb >>> 24));
        }

        public int toInt() {
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor = new TEduBoardColor(0xff, 0, 0, 0xff);
        public float smoothLevel;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBInit();

        void onTEBSyncData(String data);

        void onTEBAddBoard(List<String> boardIdList, String fileId);

        void onTEBDeleteBoard(List<String> boardIdList, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRectSelected();

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBRefresh();

        void onTEBAddTranscodeFile(String fileId);

        void onTEBAddElement(String fileId, String elementId);

        void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBAddImagesFile(String fileId);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBAudioStatusChanged(String elementId, int status, float progress, float duration);

        void onTEBSnapshot(String path, int code, String msg);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImageElement(String url);

        void onTEBDeleteFile(String fileId);

        void onTEBH5PPTStatusChanged(int status, String fileId, String message);

        void onTEBHistroyDataSyncCompleted();

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);
    }

    private static final int WHITE = 0xFFFFFFFF;

    /** One board (page): its id and background. */
    private static class Board {
        final String id;
        int backgroundColor = WHITE;
        String backgroundImage;
        int backgroundImageMode;

        Board(String id) {
            this.id = id;
        }
    }

    /** A board's background before a change, for undo and redo. */
    private static class Step {
        final Board board;
        final int color;
        final String image;
        final int mode;

        Step(Board board) {
            this.board = board;
            this.color = board.backgroundColor;
            this.image = board.backgroundImage;
            this.mode = board.backgroundImageMode;
        }

        void restore() {
            board.backgroundColor = color;
            board.backgroundImage = image;
            board.backgroundImageMode = mode;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final List<TEduBoardCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private View mRenderView;
    private boolean mInit;
    private int mRoomId;
    private int mToolType = 1;
    private TEduBoardColor mBrushColor = new TEduBoardColor(0xff, 0, 0, 0xff);
    private int mBrushThin = 100;
    private int mTextStyle;
    private TEduBoardColor mTextColor = new TEduBoardColor(0, 0, 0, 0xff);
    private int mTextSize = 320;
    private boolean mDrawEnable = true;
    private String mBoardRatio = "16:9";
    private final List<Board> mBoards = new ArrayList<>();
    private int mCurrent;
    private int mBoardSeq;
    private final Deque<Step> mUndo = new ArrayDeque<>();
    private final Deque<Step> mRedo = new ArrayDeque<>();

    public TEduBoardController(Context context) {
        mContext = context;
    }

    public void addCallback(TEduBoardCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeCallback(TEduBoardCallback callback) {
        mCallbacks.remove(callback);
    }

    private void notifyCallbacks(Consumer<TEduBoardCallback> event) {
        mMainHandler.post(() -> {
            for (TEduBoardCallback callback : mCallbacks) {
                event.accept(callback);
            }
        });
    }

    /** Opens the board of a classroom; onTEBInit follows. */
    public void init(int roomId, TEduBoardInitParam initParam) {
        mRoomId = roomId;
        if (initParam != null && initParam.brushColor != null) {
            mBrushColor = initParam.brushColor;
        }
        mRenderView = new View(mContext);
        if (mBoards.isEmpty()) {
            resetBoards();
        }
        showBackground();
        mInit = true;
        notifyCallbacks(TEduBoardCallback::onTEBInit);
    }

    /** Closes the board; it can be opened again by init. */
    public void uninit() {
        mInit = false;
        mCallbacks.clear();
        mBoards.clear();
        mUndo.clear();
        mRedo.clear();
        mRenderView = null;
    }

    public boolean isInit() {
        return mInit;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public View getBoardRenderView() {
        return mRenderView;
    }

    private void resetBoards() {
        mBoards.clear();
        mBoards.add(new Board("board-" + (++mBoardSeq)));
        mCurrent = 0;
        mUndo.clear();
        mRedo.clear();
    }

    private Board current() {
        if (mBoards.isEmpty()) {
            resetBoards();
        }
        return mBoards.get(mCurrent);
    }

    private void showBackground() {
        if (mRenderView != null) {
            mRenderView.setBackgroundColor(current().backgroundColor);
        }
    }

    /** Records the current board's background before a change, for undo. */
    private Board change() {
        Board board = current();
        mUndo.push(new Step(board));
        mRedo.clear();
        notifyCallbacks(c -> c.onTEBUndoStatusChanged(true));
        notifyCallbacks(c -> c.onTEBRedoStatusChanged(false));
        return board;
    }

    public void setToolType(int type) {
        mToolType = type;
    }

    public int getToolType() {
        return mToolType;
    }

    public void setBrushColor(TEduBoardColor color) {
        mBrushColor = color;
    }

    public TEduBoardColor getBrushColor() {
        return mBrushColor;
    }

    public void setBrushThin(int thin) {
        mBrushThin = thin;
    }

    public int getBrushThin() {
        return mBrushThin;
    }

    public void setTextStyle(int style) {
        mTextStyle = style;
    }

    public int getTextStyle() {
        return mTextStyle;
    }

    public void setTextColor(TEduBoardColor color) {
        mTextColor = color;
    }

    public TEduBoardColor getTextColor() {
        return mTextColor;
    }

    public void setTextSize(int size) {
        mTextSize = size;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public void setDrawEnable(boolean enable) {
        mDrawEnable = enable;
    }

    public boolean isDrawEnable() {
        return mDrawEnable;
    }

    public void setBoardRatio(String ratio) {
        mBoardRatio = ratio;
    }

    public String getBoardRatio() {
        return mBoardRatio;
    }

    public void setBackgroundColor(TEduBoardColor color) {
        change().backgroundColor = color.toInt();
        showBackground();
    }

    /** The current board's background colour as ARGB. */
    public int getBackgroundColor() {
        return current().backgroundColor;
    }

    public void setBackgroundImage(String url, int mode) {
        Board board = change();
        board.backgroundImage = url;
        board.backgroundImageMode = mode;
        notifyCallbacks(c -> c.onTEBSetBackgroundImage(url));
    }

    /** The current board's background image, null when none. */
    public String getBackgroundImage() {
        return current().backgroundImage;
    }

    public void undo() {
        moveStep(mUndo, mRedo);
    }

    public void redo() {
        moveStep(mRedo, mUndo);
    }

    private void moveStep(Deque<Step> from, Deque<Step> to) {
        Step step = from.poll();
        if (step == null) {
            return;
        }
        to.push(new Step(step.board));
        step.restore();
        showBackground();
        notifyCallbacks(c -> c.onTEBUndoStatusChanged(!mUndo.isEmpty()));
        notifyCallbacks(c -> c.onTEBRedoStatusChanged(!mRedo.isEmpty()));
    }

    public boolean canUndo() {
        return !mUndo.isEmpty();
    }

    public boolean canRedo() {
        return !mRedo.isEmpty();
    }

    /** Clears the current board; its background too when clearBackground. */
    public void clear(boolean clearBackground) {
        if (clearBackground) {
            Board board = change();
            board.backgroundColor = WHITE;
            board.backgroundImage = null;
            showBackground();
        }
    }

    /** Back to a single empty board. */
    public void reset() {
        resetBoards();
        showBackground();
        String id = current().id;
        notifyCallbacks(c -> c.onTEBGotoBoard(id, null));
    }

    /** Adds a board after the current one, with an optional background image, and goes to it. */
    public String addBoard(String url) {
        Board board = new Board("board-" + (++mBoardSeq));
        board.backgroundImage = url;
        mBoards.add(mCurrent + 1, board);
        mCurrent++;
        showBackground();
        String id = board.id;
        notifyCallbacks(c -> c.onTEBAddBoard(Collections.singletonList(id), null));
        notifyCallbacks(c -> c.onTEBGotoBoard(id, null));
        return id;
    }

    public void prevBoard() {
        gotoIndex(mCurrent - 1);
    }

    public void nextBoard() {
        gotoIndex(mCurrent + 1);
    }

    private void gotoIndex(int index) {
        if (index < 0 || index >= mBoards.size()) {
            return;
        }
        mCurrent = index;
        showBackground();
        String id = current().id;
        notifyCallbacks(c -> c.onTEBGotoBoard(id, null));
    }

    public String getCurrentBoard() {
        return current().id;
    }

    public List<String> getBoardList() {
        List<String> ids = new ArrayList<>();
        for (Board board : mBoards) {
            ids.add(board.id);
        }
        return ids;
    }
}
