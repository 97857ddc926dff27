package app.users;

import androidx.databinding.l_2;
import androidx.databinding.m_2;

import java.util.HashMap;

import app.core.k_2;

public class UserDetailState extends androidx.databinding.a_2 {
    public final m_2<String> name = new m_2<>();
    public final l_2 shareEnabled = new l_2(false);
    public final HashMap<Integer, k_2<Boolean, Boolean>> shareStates = new HashMap<>();
}
