package com.example.tellwin;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.tellwin.view.FragmentTabMenuView;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void homeFeedShowsBannerColumnsTeachersActivitiesAndRefreshesNickname() throws Exception {
        String phone = newPhone();
        MainActivity main = signUp(phone, 1);
        View home = ((FragmentTabMenuView) main.findViewById(R.id.tabmenu)).getFragment(0).getView();
        TextView title = home.findViewById(R.id.title_tv);
        waitFor("the first column's questions", () -> "如何区分“的、地、得”？".contentEquals(title.getText()));
        assertEquals(1, count(home, R.id.popular_knowledge_rv));
        waitFor("teachers and activities", () -> count(home, R.id.teacther_team_rv) >= 2 && count(home, R.id.popular_activities_rv) == 3);

        ((ViewGroup) home.findViewById(R.id.knowledge_tab_layout)).getChildAt(1).performClick();
        waitFor("the second column's questions", () -> "分数除法为什么要乘倒数？".contentEquals(title.getText()));

        Banner banner = home.findViewById(R.id.home_banner);
        waitFor("the banner pages", () -> banner.getAdapter() != null && banner.getAdapter().getItemCount() > 0);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor("a banner page laid out", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent browse = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString().startsWith("https://edu-portal.example/"));

        server.userByMobile(phone).addProperty("nickName", "小明");
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("the nickname", () -> "小明".equals(AppHelper.getInstance().getUser().getUserName()));
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
