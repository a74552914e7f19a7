function SP = PellaLor(B, r, K, p)
% PellaLor  Pella-Tomlinson surplus production of biomass B, element by element,
% for growth rate r, carrying capacity K and shape p. Run as a standalone
% program, the arguments arrive as text and are read as numbers.
if ischar(B)
    B = str2num(B); r = str2num(r); K = str2num(K); p = str2num(p);
end
SP = r / p .* B .* (1 - (B ./ K) .^ p);
end
